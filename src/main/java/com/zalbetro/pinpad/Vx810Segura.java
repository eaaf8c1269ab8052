/*
 * Initializing passes the code "VX810Segura" with the caller's map to the native initializer, the
 * no-argument constructor chooses "EN", and the remaining PIN PAD operations come from the
 * superclasses.
 */
package com.zalbetro.pinpad;

import com.zalbetro.ZalbetroException;

import java.util.Map;

/**
 * <p>Clase <strong>Vx810Segura</strong> que administra las operaciones de un dispositivo Vx810Segura.</p>
 * 
 */
public class Vx810Segura extends PinPadVerifoneSegura {
    
    public Vx810Segura() {
        this("EN");
    }
    
    public Vx810Segura(String idioma) {
        super(idioma);
    }

    @Override
    public void inicializarDispositivo(
            Map<String, String> parametrosEntrada) throws ZalbetroException {
        super.inicializarDispositivo("VX810Segura", parametrosEntrada);
    }
	
}
