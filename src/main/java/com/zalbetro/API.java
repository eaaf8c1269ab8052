package com.zalbetro;

import java.util.Map;

public class API {

    static {
        // Each class that declares native methods loads the same library in its own static block,
        // so any one of them can be used first.
        System.loadLibrary("ZalbetroPinPadSeguro");
    }
    
	/**
	 * Output arrives in the caller's map, filled by the native call.
	 */
	public static void obtenerVersion(Map<String,String> parametrosSalida) {
	    cc_obtenerVersion(parametrosSalida);
    }
	
	/**
	 * English alias; behaves exactly like obtenerVersion.
	 */
	public static void getVersion(Map<String,String> parametrosSalida) {
	    obtenerVersion(parametrosSalida);
    }
	
	/**
	 * Metodo nativo que obtiene la version de la API.
	 *
	 * @param parametrosSalida mapa donde se regresa la version.
	 */
	static native void cc_obtenerVersion(Map<String,String> parametrosSalida);
}
