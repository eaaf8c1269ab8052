/*
 * Concrete secure Verifone PIN PAD for one model: every operation is inherited except the
 * one-argument initializer, which supplies the model code.
 */
package com.zalbetro.pinpad;

import com.zalbetro.ZalbetroException;

import java.util.Map;

/**
 * <p>Clase <strong>Nurit293Segura</strong> que administra las operaciones de un dispositivo Nurit293Segura.</p>
 *
 */
public class Nurit293Segura extends PinPadVerifoneSegura {
	
    public Nurit293Segura() {
        // The default language passed up the chain to cc_seleccionarIdioma is "EN".
        this("EN");
    }
    
    public Nurit293Segura(String idioma) {
        super(idioma);
    }

    @Override
    public void inicializarDispositivo(
            Map<String, String> parametrosEntrada) throws ZalbetroException {
        super.inicializarDispositivo("NURIT293Segura", parametrosEntrada);
    }
    
}
