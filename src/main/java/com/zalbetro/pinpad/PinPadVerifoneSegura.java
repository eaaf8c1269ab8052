package com.zalbetro.pinpad;

import com.zalbetro.ZalbetroException;

import java.util.Map;

/**
 * <p>Clase <strong>PinPadVerifoneSegura</strong> que administra las operaciones de un dispositivo que implementa 
 * PIN PAD Verifone seguro. Es una 
 * implementacion intermedia de <code>PinPadVerifone</code> que implementa metodos especificos de dispositivos
 * Verifone Seguros.</p>
 *
 */
abstract class PinPadVerifoneSegura extends PinPadVerifone implements PinPadSegura {
    
    PinPadVerifoneSegura(String idioma) {
        super(idioma);
    }
		
	/**
     * Metodo <strong>obtenerInformacion</strong> que regresa en <code>parametrosSalida</code> información especial del dispositivo. 
     *     
     * @param parametrosSalida informacion especial del dispositivo.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    public void obtenerInformacion(Map<String,String> parametrosSalida) throws ZalbetroException {
	     // Device information is written into the caller's map.
	     cc_obtenerInformacion(parametrosSalida);
    }
	 
	/**
     * Metodo <strong>obtenerSelector</strong> que obtiene el selector para decidir la descarga de una llave maestra o la actualizacion de
     * la gama de Bines distinguidos de dispositivo y el tipo de informacion necesaria para intento.
     *     
     * @param parametrosSalida selector para decidir la descarga de una llave maestra.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    public void obtenerSelector(Map<String,String> parametrosSalida) throws ZalbetroException {
	     // The selector returned here decides whether to load a master key or update the exception
	     // Bins.
	     cc_obtenerSelector(parametrosSalida);
    }

	/**
     * Metodo <strong>cargarLlaveMaestra</strong> que notifica al dispositivo que se cargara una nueva llave maestra.
     * 
     * @param parametrosEntrada datos de entrada de la operacion.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    public void cargarLlaveMaestra(Map<String,String> parametrosEntrada) throws ZalbetroException {
	    // Tells the device a new master key is about to be loaded.
	    cc_cargarLlaveMaestra(parametrosEntrada);
     }
	 
	/**
     * Metodo <strong>cancelarCargaLlave</strong> que cancela el proceso de descarga de llaves maestras.
     * 
     * @param parametrosEntrada datos de entrada de la operacion.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    public void cancelarCargaLlave(Map<String,String> parametrosEntrada) throws ZalbetroException {
	     // Cancels an ongoing master key download.
	     cc_cancelarCargaLlave(parametrosEntrada);
    }

	/**
     * Metodo <strong>actualizarLlaveMaestra</strong> que notifica al dispositivo que se enviara, en cuotas, una nueva versión del catálogo de llaves
     * maestras.
     * 
     * @param parametrosEntrada datos de entrada de la operacion.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    public void actualizarLlaveMaestra(Map<String,String> parametrosEntrada) throws ZalbetroException {
	     // The new master key catalog version is sent in parts.
	     cc_actualizarLlaveMaestra(parametrosEntrada);
    }

	/**
     * Metodo <strong>cargarBinesExcepcion</strong> que notificará al dispositivo que enviará una nueva versión del catálogo de Bines
     * distinguidos para que le sean anexados.
     * 
     * @param parametrosEntrada datos de entrada de la operacion.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
	 public void cargarBinesExcepcion(Map<String,String> parametrosEntrada) throws ZalbetroException {
	     // Received Bins are appended to the catalog already on the device.
	     cc_cargarBinesExcepcion(parametrosEntrada);
     }
	 
	 /**
      * Metodo <strong>actualizarBinesExcepcion</strong> que notificará al dispositivo que se enviará, en cuotas, una nueva versión del catálogo completo 
      * de Bines distinguidos en sustitución del existente en el dispositivo.
      * 
      * @param parametrosEntrada datos de entrada de la operacion.
      * 
      * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
      */
	 public void actualizarBinesExcepcion(Map<String,String> parametrosEntrada) throws ZalbetroException {
	     // Replaces the whole Bin catalog, sent in parts, unlike cargarBinesExcepcion, which
	     // appends.
	     cc_actualizarBinesExcepcion(parametrosEntrada);
     }
	 
	 /**
	  * English aliases below just delegate to the Spanish methods.
	  */
	 public void getInformation(Map<String,String> outputParameters) throws ZalbetroException {
	     obtenerInformacion(outputParameters);
	 }
	 
	 public void getSelector(Map<String,String> outputParameters) throws ZalbetroException {
	     obtenerSelector(outputParameters);
	 }
	 
	 public void loadMasterKey(Map<String,String> inputParameters) throws ZalbetroException {
	     cargarLlaveMaestra(inputParameters);
	 }
	 
	 public void cancelLoadKey(Map<String,String> inputParameters) throws ZalbetroException {
	     cancelarCargaLlave(inputParameters);
	 }
	 
	 public void updateMasterKey(Map<String,String> inputParameters) throws ZalbetroException {
	     actualizarLlaveMaestra(inputParameters);
	 }
	 
	 public void loadExceptionBins(Map<String,String> inputParameters) throws ZalbetroException {
	     cargarBinesExcepcion(inputParameters);
	 }
	 
	 public void updateExceptionBins(Map<String,String> inputParameters) throws ZalbetroException {
	     actualizarBinesExcepcion(inputParameters);
	 }
	 
	/**
	 * Native counterparts of the secure operations; each reports errors as ZalbetroException.
	 */
	native void cc_obtenerInformacion(Map<String,String> outputParameters) throws ZalbetroException;
	native void cc_obtenerSelector(Map<String,String> outputParameters) throws ZalbetroException;
	native void cc_cargarLlaveMaestra(Map<String,String> inputParameters) throws ZalbetroException;
	native void cc_cancelarCargaLlave(Map<String,String> inputParameters) throws ZalbetroException;
	native void cc_actualizarLlaveMaestra(Map<String,String> inputParameters) throws ZalbetroException;
	native void cc_cargarBinesExcepcion(Map<String,String> inputParameters) throws ZalbetroException;
	native void cc_actualizarBinesExcepcion(Map<String,String> inputParameters) throws ZalbetroException;
}
