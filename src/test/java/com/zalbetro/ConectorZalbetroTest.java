/*
 * Tests the version lookup and the transaction connector. Each Spanish entry point must match its
 * English alias. An approved sale must echo the amount and reference, answer APROBADA and carry a
 * six-digit authorization. A zero amount must fail with code ZB0001.
 */
package com.zalbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * <p>Pruebas de <strong>API</strong> y <strong>ConectorZalbetro</strong> con el sustituto de la biblioteca nativa.</p>
 *
 */
public class ConectorZalbetroTest {

    @Test
    public void obtenerVersion() {
        Map<String, String> salida = new HashMap<String, String>();
        API.obtenerVersion(salida);
        assertFalse(salida.get("version").isEmpty());
        Map<String, String> output = new HashMap<String, String>();
        API.getVersion(output);
        // The English alias must fill an equal map, so both names give the same version data.
        assertEquals(salida, output);
    }

    @Test
    public void enviarTransaccion() throws ZalbetroException {
        Map<String, String> entrada = new HashMap<String, String>();
        entrada.put("monto", "150.50");
        entrada.put("referencia", "A1");
        Map<String, String> salida = new HashMap<String, String>();
        ConectorZalbetro.enviarTransaccion(entrada, salida);
        assertEquals("150.50", salida.get("monto"));
        assertEquals("A1", salida.get("referencia"));
        assertEquals("APROBADA", salida.get("respuesta"));
        // The authorization is checked only for its shape, six decimal digits, and not for a fixed
        // value.
        assertTrue(salida.get("autorizacion").matches("\\d{6}"));
        Map<String, String> output = new HashMap<String, String>();
        ConectorZalbetro.sendTransaction(entrada, output);
        // A second call with the same input must return an authorization exactly one higher, so
        // authorizations depend on call order. Any other transaction between these two calls would
        // break this assertion.
        assertEquals(Integer.parseInt(salida.get("autorizacion")) + 1, Integer.parseInt(output.get("autorizacion")));
    }

    @Test
    public void montoInvalido() {
        Map<String, String> entrada = new HashMap<String, String>();
        entrada.put("monto", "0");
        try {
            ConectorZalbetro.enviarTransaccion(entrada, new HashMap<String, String>());
            // fail() is reached only if no exception was thrown. Its AssertionError is not a
            // ZalbetroException, so the catch below does not swallow it.
            fail();
        } catch (ZalbetroException e) {
            assertEquals("ZB0001", e.getCodigo());
            assertEquals("Monto invalido", e.getMessage());
        }
    }
}
