package com.zalbetro.pinpad;

import com.zalbetro.ZalbetroException;

import java.util.Map;

/**
 * <p>Interface <strong>PinPad</strong> que tiene definidos los metodos de un dispositivo
 * que implementa PIN PAD.</p>
 *
 */
public interface PinPad {
    
    /**
     * Metodo <strong>inicializarDispositivo</strong> que inicializa el dispositivo que maneja el PIN PAD.
     * 
     * @param parametrosEntrada datos de entrada que el dispositivo necesita para poder ser inicializado.
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    void inicializarDispositivo(Map<String, String> parametrosEntrada) throws ZalbetroException;
    
    /**
     * Metodo <strong>liberarDispositivo</strong> que libera el dispositivo que maneja el PIN PAD.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
	void liberarDispositivo() throws ZalbetroException;
    
    /**
     * Metodo <strong>desplegarTexto</strong> que despliega el texto <code>texto</code> en el dispositivo.
     * 
     * @param texto texto que sera desplegado en el dispositivo.
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    void desplegarTexto(String texto) throws ZalbetroException;

	/**
     * Metodo <strong>iniciarTransaccion</strong> que inicia el proceso de una transaccion con el dispositivo. En el caso de 
     * dispositivos Verifone, este metodo procesa uno de las transacciones posibles: Leer tarjeta, remover tarjeta y cancelar, por
     * lo que se debera llamar varias veces a este metodo hasta cumplir con los requerimientos para poder procesar la transaccion Monedero.
     * Para llevar a cabo la secuencia de transacciones utilizar los metodos:
     * <ul>
     * <li><code>obtenerInformacion</code>.</li>
     * <li><code>obtenerSelector</code>.</li>
     * <li><code>cancelarCargaLlave</code>.</li>
     * <li><code>cargarLlaveMaestra</code>.</li>
     * <li><code>actualizarLlaveMaestra</code>.</li>
     * <li><code>cargarBinesExcepcion</code>.</li>
     * <li><code>actualizarBinesExcepcion</code>.</li>
     * </ul>
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    void iniciarTransaccion() throws ZalbetroException;

    /**
     * Metodo <strong>procesarTransaccion</strong> que envia una transaccion a Zalbetro con los datos de entrada 
     * <code>parametrosEntrada</code> y obtiene la respuesta de Zalbetro con los datos de salida <code>parametrosSalida</code>.
     * 
     * @param parametrosEntrada datos de entrada con los datos de la transaccion.
     * @param parametrosSalida respuesta de la transaccion.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    void procesarTransaccion(Map<String, String> parametrosEntrada, Map<String, String> parametrosSalida) throws ZalbetroException;

	/**
     * Metodo <strong>leerTarjeta</strong> que envia la informacion de <code>parametrosEntrada</code> para poder leer la informacion 
     * de la tarjeta que se desea pasar o insertar y regresa <code>parametrosSalida</code> con la informacion de la tarjeta.
     * 
     * @param parametrosEntrada datos de entrada necesarios para poder leer la informacion de la tarjeta.
     * @param parametrosSalida informacion en datos de la tarjeta.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    void leerTarjeta(Map<String,String> parametrosEntrada, Map<String,String> parametrosSalida) throws ZalbetroException;

	/**
     * Metodo <strong>leerTarjeta</strong> que regresa la informacion de la tarjeta pasada o insertada en el dispositivo en 
     * <code>parametrosSalida</code>.
     * 
     * @param parametrosSalida informacion en datos de la tarjeta.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    void leerTarjeta(Map<String,String> parametrosSalida) throws ZalbetroException;

    /**
     * Metodo <strong>notificarResultado</strong> que envia el resultado de la transaccion realizada.
     * 
     * @param parametrosEntrada datos de entrada necesarios para notificar el resultado de la transaccion.
     * @param parametrosSalida datos de salida en caso de que el dispositivo genere otra accion.
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    void notificarResultado(Map<String, String> parametrosEntrada, Map<String, String> parametrosSalida) throws ZalbetroException;

	/**
     * Metodo <strong>terminarTransaccion</strong> que le indica al PIN PAD terminar la transaccion.
     * 
     * @throws ZalbetroException Excepcion que regresa el dispositivo cuando se producen errores.
     */
    void terminarTransaccion() throws ZalbetroException;

}
