package com.zalbetro.pinpad;

import com.zalbetro.ZalbetroException;

import java.util.Map;

/**
 * <p>Interface <strong>PinPadSegura</strong> que tiene definidos los metodos de un dispositivo
 * que implementa PIN PAD seguro.</p>
 *
 */
public interface PinPadSegura extends PinPad {
    
    /**
     * Metodo <strong>obtenerInformacion</strong> que regresa en <code>parametrosSalida</code> información especial del dispositivo. 
     * 
     * @param parametrosSalida informacion especial del dispositivo.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    void obtenerInformacion(Map<String,String> parametrosSalida) throws ZalbetroException;
    
    /**
     * Metodo <strong>obtenerSelector</strong> que obtiene el selector para decidir la descarga de una llave maestra o la actualizacion de
     * la gama de Bines distinguidos de dispositivo y el tipo de informacion necesaria para intento.
     * 
     * @param parametrosSalida selector para decidir la descarga de una llave maestra.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    void obtenerSelector(Map<String, String> parametrosSalida) throws ZalbetroException;
    
    /**
     * Metodo <strong>cargarLlaveMaestra</strong> que notifica al dispositivo que se cargara una nueva llave maestra.
     * 
     * @param parametrosEntrada datos de entrada de la operacion.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    void cargarLlaveMaestra(Map<String, String> parametrosEntrada) throws ZalbetroException;
    
    /**
     * Metodo <strong>cancelarCargaLlave</strong> que cancela el proceso de descarga de llaves maestras.
     * 
     * @param parametrosEntrada datos de entrada de la operacion.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    void cancelarCargaLlave(Map<String, String> parametrosEntrada) throws ZalbetroException;
    
    /**
     * Metodo <strong>actualizarLlaveMaestra</strong> que notifica al dispositivo que se enviara, en cuotas, una nueva versión del catálogo de llaves
     * maestras.
     * 
     * @param parametrosEntrada datos de entrada de la operacion.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    void actualizarLlaveMaestra(Map<String, String> parametrosEntrada) throws ZalbetroException;
    
    /**
     * Metodo <strong>cargarBinesExcepcion</strong> que notificará al dispositivo que enviará una nueva versión del catálogo de Bines
     * distinguidos para que le sean anexados.
     * 
     * @param parametrosEntrada datos de entrada de la operacion.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    void cargarBinesExcepcion(Map<String, String> parametrosEntrada) throws ZalbetroException;
    
    /**
     * Metodo <strong>actualizarBinesExcepcion</strong> que notificará al dispositivo que se enviará, en cuotas, una nueva versión del catálogo completo 
     * de Bines distinguidos en sustitución del existente en el dispositivo.
     * 
     * @param parametrosEntrada datos de entrada de la operacion.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    void actualizarBinesExcepcion(Map<String, String> parametrosEntrada) throws ZalbetroException;
	
}
