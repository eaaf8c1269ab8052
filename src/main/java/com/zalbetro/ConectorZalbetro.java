package com.zalbetro;

import java.util.Map;

/**
 * <p>Clase <strong>ConectorZalbetro</strong> que corresponde a una instancia del conector de Zalbetro.</p>
 *
 */
public class ConectorZalbetro {
    
    static {
        // Loaded here too so sending a transaction works even if no other class of this library
        // was touched first.
        System.loadLibrary("ZalbetroPinPadSeguro");
    }
    
    /**
     * <p>Metodo <strong>enviarTransaccion</strong> que envia una transaccion a Zalbetro con los datos de entrada <code>parametrosEntrada</code>
     * y obtiene la respuesta de Zalbetro con los datos de salida <code>parametrosSalida</code></p>
     * 
     * @param parametrosEntrada datos de entrada con los datos de la transaccion.
     * @param parametrosSalida respuesta de la transaccion.
     * 
     * @throws ZalbetroException
     */
	public static void enviarTransaccion(Map<String,String> parametrosEntrada, Map<String, String> parametrosSalida) throws ZalbetroException {
	    // The response is written into parametrosSalida, which the caller must supply as a mutable
	    // map; failures arrive as ZalbetroException from the native side.
	    cc_enviarTransaccion(parametrosEntrada, parametrosSalida);
    }
	
	/**
	 * English alias that delegates to enviarTransaccion with no other behavior.
	 */
	public static void sendTransaction(Map<String,String> inputParameters, Map<String, String> outputParameters) throws ZalbetroException {
	    enviarTransaccion(inputParameters, outputParameters);
    }
	
	/**
	 * Metodo nativo que envia una transaccion a Zalbetro.
	 *
	 * @param parametrosEntrada datos de entrada con los datos de la transaccion.
     * @param parametrosSalida respuesta de la transaccion.
	 * @throws ZalbetroException
	 */
	static native void cc_enviarTransaccion (Map<String,String> parametrosEntrada, Map<String,String> parametrosSalida) throws ZalbetroException;
}
