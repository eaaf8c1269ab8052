/*
 * Device class whose only own behavior is its model code: initialization passes "SC5000Segura"
 * alongside the caller's parameters, the default constructor uses "EN", and other operations are
 * inherited.
 */
package com.zalbetro.pinpad;

import com.zalbetro.ZalbetroException;

import java.util.Map;

/**
 * <p>Clase <strong>SC5000Segura</strong> que administra las operaciones de un dispositivo SC5000Segura.</p>
 * 
 */
public class SC5000Segura extends PinPadVerifoneSegura {
	
    public SC5000Segura() {
        this("EN");
    }
    
    public SC5000Segura(String idioma) {
        super(idioma);
    }
    
    @Override
    public void inicializarDispositivo(
            Map<String, String> parametrosEntrada) throws ZalbetroException {
        super.inicializarDispositivo("SC5000Segura", parametrosEntrada);
    }
	
}
