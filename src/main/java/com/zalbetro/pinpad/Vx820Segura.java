/*
 * Secure Verifone model whose initializer hands "VX820Segura" plus the caller's parameters to the
 * shared native initializer; the default language is "EN" and other operations are inherited.
 */
package com.zalbetro.pinpad;

import com.zalbetro.ZalbetroException;

import java.util.Map;

/**
 * <p>Clase <strong>Vx820Segura</strong> que administra las operaciones de un dispositivo Vx820Segura.</p>
 * 
 */
public class Vx820Segura extends PinPadVerifoneSegura {
	
    public Vx820Segura() {
        this("EN");
    }
    
    public Vx820Segura(String idioma) {
        super(idioma);
    }
    
    @Override
    public void inicializarDispositivo(
            Map<String, String> parametrosEntrada) throws ZalbetroException {
        super.inicializarDispositivo("VX820Segura", parametrosEntrada);
    }
	
}
