package com.zalbetro.pinpad;

import com.zalbetro.ZalbetroException;

import java.util.Map;

/**
 * <p>Clase <strong>PinPadVerifone</strong> que administra las operaciones de un dispositivo que implementa PIN PAD Verifone.
 * Es una implementacion intermedia de <code>PinPadGenerica</code> que implementa metodos especificos de dispositivos
 * Verifone.</p>
 * 
 */
abstract class PinPadVerifone extends PinPadGenerica {
    
    PinPadVerifone(String idioma) {
        super(idioma);
	}

    /**
     * Metodo <strong>desplegarTexto</strong> que despliega en el dispositivo y en el PIN PAD el texto <code>texto</code> proporcionado.
     * 
     * @param texto texto que se desplegara en el dispositivo y PIN PAD.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
	public void desplegarTexto(String texto) throws ZalbetroException {
		// Text goes to both the device and the PIN pad.
		cc_desplegarTexto(texto);
	}
	
	/**
     * Metodo <strong>iniciarTransaccion</strong> que inicia el proceso de una transaccion con el dispositivo. En el caso de 
     * dispositivos Verifone, este metodo procesa uno de las transacciones posibles: Leer tarjeta, remover tarjeta y cancelar, por
     * lo que se debera llamar varias veces a este metodo hasta cumplir con los requerimientos para poder procesar la transaccion Monedero.
     *
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
	public void iniciarTransaccion() throws ZalbetroException {
		// Handles only one step per call (read card, remove card or cancel), so callers repeat it
		// until the Monedero transaction can proceed.
		cc_iniciarTransaccion();
	}

	/**
     * Metodo <strong>procesarTransaccion</strong> que envia una transaccion a Zalbetro con los datos de entrada <code>parametrosEntrada</code>
     * y obtiene la respuesta de Zalbetro con los datos de salida <code>parametrosSalida</code>.
     * 
     * @param parametrosEntrada datos de entrada con los datos de la transaccion.
     * @param parametrosSalida respuesta de la transaccion.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
	 public void procesarTransaccion (Map<String,String> parametrosEntrada, Map<String,String> parametrosSalida) throws ZalbetroException {
		// Response data is written into parametrosSalida by the native layer.
		cc_procesarTransaccion(parametrosEntrada,parametrosSalida);
	 }
	 
	/**
     * Metodo <strong>leerTarjeta</strong> que envia la informacion de <code>parametrosEntrada</code> para poder leer la informacion 
     * de la tarjeta que se desea pasar o insertar y regresa <code>parametrosSalida</code> con la informacion de la tarjeta.
     * 
     * @param parametrosEntrada datos de entrada necesarios para poder leer la informacion de la tarjeta.
     * @param parametrosSalida informacion en datos de la tarjeta.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
	 public void leerTarjeta(Map<String,String> parametrosEntrada,Map<String,String> parametrosSalida) throws ZalbetroException {
        // Reads using the input data and fills parametrosSalida with card details.
        cc_leerTarjeta(parametrosEntrada,parametrosSalida);
    }
	 
	/**
     * Metodo <strong>leerTarjeta</strong> que regresa la informacion de la tarjeta pasada o insertada en el dispositivo en 
     * <code>parametrosSalida</code>.
     * @param parametrosSalida informacion en datos de la tarjeta.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
	public void leerTarjeta(Map<String,String> parametrosSalida) 
	        throws ZalbetroException {
	    // Maps to cc_leerTarjeta2, the variant that takes no input parameters.
	    cc_leerTarjeta2(parametrosSalida);
    }
	 
	 /**
      * Metodo <strong>notificarResultado</strong> que envia el resultado de la transaccion realizada.
      * 
      * @param parametrosEntrada datos de entrada necesarios para notificar el resultado de la transaccion.
      * @param parametrosSalida datos de salida en caso de que el dispositivo genere otra accion.
      * 
      * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
      */
	 public void notificarResultado(Map<String,String> parametrosEntrada,Map<String,String> parametrosSalida) throws ZalbetroException {
	     // The device may add data to parametrosSalida when it triggers another action.
	     cc_notificarResultado(parametrosEntrada,parametrosSalida);
     }
	 
	 /**
      * Metodo <strong>terminarTransaccion</strong> que le indica al PIN PAD terminar la transaccion.
      * 
      * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
      */
	 public void terminarTransaccion() throws ZalbetroException {
		// Ends the transaction on the PIN pad.
		cc_terminarTransaccion();
	 }
	
}
