/*
 * Base of the PIN PAD hierarchy: it loads the native library, selects the language during
 * construction and declares the native entry points for the common operations. Interface methods
 * are either native calls here or left abstract for PinPadVerifone. The English-named methods only
 * delegate to their Spanish counterparts, so overriding a Spanish method changes both names.
 */
package com.zalbetro.pinpad;

import com.zalbetro.ZalbetroException;

import java.util.Map;

/**
 * <p>Clase <strong>PinPadGenerica</strong> que administra las operaciones de un dispositivo que implementa PIN PAD.</p>
 *
 */
abstract class PinPadGenerica implements PinPad {
	
	static {
        // Runs once, when the class is initialized and before any constructor can reach
        // cc_seleccionarIdioma; if the library cannot be found, initialization fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("ZalbetroPinPadSeguro");
    }
	
	/**
	 * Every subclass constructor passes through here, so the native language call is made before
	 * the object can be used.
	 */
	PinPadGenerica(String idioma) {
        cc_seleccionarIdioma(idioma);
    }
	
	/**
	 * Package-private overload: the public one-argument inicializarDispositivo is left to each
	 * model class, which calls this with its fixed code, e.g. Vx820Segura passes "VX820Segura".
	 */
	void inicializarDispositivo(String codigo, Map<String, String> parametrosEntrada)
			throws ZalbetroException {
		cc_inicializarDispositivo(codigo, parametrosEntrada);
	}
	
	public void liberarDispositivo() throws ZalbetroException {
        cc_liberarDispositivo();
    }

    /**
     * PinPadVerifone implements each of these with a single call to the matching cc_ native
     * declared below.
     */
    public abstract void desplegarTexto(String texto) throws ZalbetroException;
	public abstract void iniciarTransaccion() throws ZalbetroException;
	public abstract void procesarTransaccion(Map<String, String> parametrosEntrada, Map<String, String> parametrosSalida) throws ZalbetroException;
    public abstract void leerTarjeta(Map<String,String> parametrosEntrada, Map<String,String> parametrosSalida) throws ZalbetroException;
    public abstract void leerTarjeta(Map<String,String> parametrosSalida) throws ZalbetroException;
	public abstract void notificarResultado (Map<String, String> parametrosEntrada, Map<String, String> parametrosSalida) throws ZalbetroException;
	public abstract void terminarTransaccion() throws ZalbetroException;

	/**
	 * Dispatches to the model class override, so the device code is added there rather than here.
	 */
	public void prepareDevice(Map<String, String> parametrosEntrada) throws ZalbetroException {
		inicializarDispositivo(parametrosEntrada);
	}
	
	public void releaseDevice() throws ZalbetroException {
		liberarDispositivo();
	}
	
	public void displayText(String texto) throws ZalbetroException {
		desplegarTexto(texto);
	}
	
	public void startTransaction() throws ZalbetroException {
		iniciarTransaccion();
	}
	
	public void processTransaction(Map<String, String> inputParameters, Map<String, String> outputParameters) throws ZalbetroException {
		procesarTransaccion(inputParameters, outputParameters);
	}
	
	public void readCard(Map<String,String> inputParameters, Map<String,String> outputParameters) throws ZalbetroException {
		leerTarjeta(inputParameters, outputParameters);
	}
	
	public void readCard(Map<String,String> outputParameters) throws ZalbetroException {
		leerTarjeta(outputParameters);
	}
	
	public void notifyResult(Map<String, String> inputParameters, Map<String, String> outputParameters) throws ZalbetroException {
		notificarResultado(inputParameters, outputParameters);
	}
	
	public void endTransaction() throws ZalbetroException {
		terminarTransaccion();
	}
	
	/**
	 * Instance natives bound to the library loaded above; cc_leerTarjeta2 backs the one-map
	 * leerTarjeta overload.
	 */
	native void cc_seleccionarIdioma (String idioma);
	
	native void cc_inicializarDispositivo (String codigo, Map<String, String> parametrosEntrada) throws ZalbetroException;
	
	native void cc_liberarDispositivo() throws ZalbetroException;
	
	native void cc_desplegarTexto (String texto) throws ZalbetroException;
	
	native void cc_iniciarTransaccion () throws ZalbetroException;
	
	native void cc_procesarTransaccion (Map<String, String> inputParameters, Map<String, String> outputParameters) throws ZalbetroException;
	
	native void cc_leerTarjeta (Map<String, String> inputParameters, Map<String, String> outputParameters) throws ZalbetroException;

	native void cc_leerTarjeta2 (Map<String, String> outputParameters) throws ZalbetroException;
	
	native void cc_notificarResultado (Map<String, String> inputParameters, Map<String, String> outputParameters) throws ZalbetroException;
	
	native void cc_terminarTransaccion () throws ZalbetroException;
}
