/*
 * Drives the secure PIN pad models through initialization, text display, card sales, error cases,
 * master-key handling and exception-BIN lists. Most checks read device state through
 * obtenerInformacion, which returns fields such as modelo, idioma, pantalla, llave and bines. The
 * card a transaction sees comes from the JVM-wide system property zalbetro.tarjeta. Tests set or
 * clear that property, so a test's outcome depends on its value at the time of the call.
 * English-named methods are called alongside Spanish ones to check that both act on the same
 * device state.
 */
package com.zalbetro.pinpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.zalbetro.ZalbetroException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * <p>Pruebas de los PIN PAD seguros con el sustituto de la biblioteca nativa.</p>
 *
 */
public class PinPadSeguraTest {

    /**
     * Builds a mutable map with one entry, used as a short input map for device calls.
     */
    private static Map<String, String> mapa(String clave, String valor) {
        Map<String, String> mapa = new HashMap<String, String>();
        mapa.put(clave, valor);
        return mapa;
    }

    /**
     * Takes a fresh snapshot of device state each time, so each assertion sees the state as of
     * that moment.
     */
    private static Map<String, String> informacion(PinPadSegura pinPad) throws ZalbetroException {
        Map<String, String> salida = new HashMap<String, String>();
        pinPad.obtenerInformacion(salida);
        return salida;
    }

    /**
     * Passes only if the call throws a ZalbetroException whose code and message both match
     * exactly. The AssertionError from fail() is not caught here, so a call that succeeds fails
     * the test.
     */
    private static void esperarError(String codigo, String mensaje, Llamada llamada) {
        try {
            llamada.ejecutar();
            fail();
        } catch (ZalbetroException e) {
            assertEquals(codigo, e.getCodigo());
            assertEquals(mensaje, e.getMessage());
        }
    }

    /**
     * Lets a call that throws the checked ZalbetroException be handed to esperarError as an
     * anonymous class.
     */
    private interface Llamada {
        void ejecutar() throws ZalbetroException;
    }

    @Test
    public void inicializarYLiberarCadaModelo() throws ZalbetroException {
        // The models and their expected model codes are matched by index. The codes differ in case
        // from the class names, for example VX810Segura for Vx810Segura.
        PinPadVerifoneSegura[] modelos = {new Vx810Segura("ES"), new Vx820Segura("ES"), new SC5000Segura("ES"), new Nurit293Segura("ES")};
        String[] codigos = {"VX810Segura", "VX820Segura", "SC5000Segura", "NURIT293Segura"};
        for (int i = 0; i < modelos.length; i++) {
            modelos[i].inicializarDispositivo(new HashMap<String, String>());
            assertEquals(codigos[i], informacion(modelos[i]).get("modelo"));
            assertEquals("ES", informacion(modelos[i]).get("idioma"));
            modelos[i].liberarDispositivo();
        }
        // With the no-argument constructor the language comes out as EN, as the idioma assertion
        // checks.
        final Vx820Segura pinPad = new Vx820Segura();
        pinPad.prepareDevice(new HashMap<String, String>());
        assertEquals("EN", informacion(pinPad).get("idioma"));
        pinPad.releaseDevice();
        // After release the device counts as uninitialized again, so even displaying text fails
        // with PP0001.
        esperarError("PP0001", "Dispositivo no inicializado", new Llamada() {
            public void ejecutar() throws ZalbetroException {
                pinPad.desplegarTexto("Hola");
            }
        });
    }

    @Test
    public void desplegarTexto() throws ZalbetroException {
        Vx820Segura pinPad = new Vx820Segura("ES");
        pinPad.inicializarDispositivo(new HashMap<String, String>());
        pinPad.desplegarTexto("Bienvenido");
        assertEquals("Bienvenido", informacion(pinPad).get("pantalla"));
        // The English alias overwrites the screen text set through the Spanish method.
        pinPad.displayText("Welcome");
        assertEquals("Welcome", informacion(pinPad).get("pantalla"));
        pinPad.liberarDispositivo();
    }

    @Test
    public void ventaConTarjeta() throws ZalbetroException {
        // Sets the card number that the device reads. This property stays set for the rest of the
        // JVM.
        System.setProperty("zalbetro.tarjeta", "4111111111111111");
        final Vx820Segura pinPad = new Vx820Segura("ES");
        pinPad.inicializarDispositivo(new HashMap<String, String>());
        pinPad.iniciarTransaccion();
        // Starting a transaction puts the card prompt on the screen in the device's language.
        assertEquals("Deslice o inserte la tarjeta", informacion(pinPad).get("pantalla"));
        Map<String, String> tarjeta = new HashMap<String, String>();
        pinPad.leerTarjeta(tarjeta);
        // The 16-digit number is masked: the first six and last four digits are kept and the
        // middle six are starred. The first six also come back as bin.
        assertEquals("411111******1111", tarjeta.get("tarjeta"));
        assertEquals("411111", tarjeta.get("bin"));
        Map<String, String> salida = new HashMap<String, String>();
        // The overload with an input map copies its entries, here operacion, into the output next
        // to the card data.
        pinPad.leerTarjeta(mapa("operacion", "venta"), salida);
        assertEquals("venta", salida.get("operacion"));
        assertEquals(tarjeta.get("tarjeta"), salida.get("tarjeta"));
        salida.clear();
        pinPad.procesarTransaccion(mapa("monto", "100"), salida);
        assertEquals("APROBADA", salida.get("respuesta"));
        // The processing response repeats the masked card read earlier.
        assertEquals("411111******1111", salida.get("tarjeta"));
        pinPad.notificarResultado(salida, new HashMap<String, String>());
        // Notification puts the respuesta value from its input map on the screen.
        assertEquals("APROBADA", informacion(pinPad).get("pantalla"));
        pinPad.terminarTransaccion();
        // After terminarTransaccion the card read is dropped, so reading it again fails with
        // PP0002.
        esperarError("PP0002", "No hay tarjeta leida", new Llamada() {
            public void ejecutar() throws ZalbetroException {
                pinPad.leerTarjeta(new HashMap<String, String>());
            }
        });
        pinPad.liberarDispositivo();

        System.setProperty("zalbetro.tarjeta", "5500000000000004");
        Vx810Segura english = new Vx810Segura("EN");
        english.prepareDevice(new HashMap<String, String>());
        english.startTransaction();
        // A device built with EN shows the English prompt.
        assertEquals("Swipe or insert card", informacion(english).get("pantalla"));
        Map<String, String> output = new HashMap<String, String>();
        english.readCard(output);
        // The same output map is reused, so the second read adds operacion to the card fields
        // already there.
        english.readCard(mapa("operacion", "sale"), output);
        assertEquals("550000", output.get("bin"));
        assertEquals("sale", output.get("operacion"));
        english.processTransaction(mapa("monto", "20"), output);
        // The screen follows the respuesta given to notifyResult, here DECLINADA, not the result
        // returned by processTransaction.
        english.notifyResult(mapa("respuesta", "DECLINADA"), output);
        assertEquals("DECLINADA", informacion(english).get("pantalla"));
        english.endTransaction();
        english.releaseDevice();
    }

    @Test
    public void erroresDeTransaccion() throws ZalbetroException {
        final Vx820Segura pinPad = new Vx820Segura("ES");
        pinPad.inicializarDispositivo(new HashMap<String, String>());
        // With no card property, starting a transaction fails with PP0003.
        System.clearProperty("zalbetro.tarjeta");
        esperarError("PP0003", "No se presento tarjeta", new Llamada() {
            public void ejecutar() throws ZalbetroException {
                pinPad.iniciarTransaccion();
            }
        });
        // The failed start left no card, so processing fails with the card error PP0002 before the
        // amount is looked at.
        esperarError("PP0002", "No hay tarjeta leida", new Llamada() {
            public void ejecutar() throws ZalbetroException {
                pinPad.procesarTransaccion(mapa("monto", "100"), new HashMap<String, String>());
            }
        });
        System.setProperty("zalbetro.tarjeta", "4111111111111111");
        pinPad.iniciarTransaccion();
        // Once a card is read, a non-numeric amount gets the same ZB0001 error as a zero amount
        // does in the connector tests.
        esperarError("ZB0001", "Monto invalido", new Llamada() {
            public void ejecutar() throws ZalbetroException {
                pinPad.procesarTransaccion(mapa("monto", "cien"), new HashMap<String, String>());
            }
        });
        pinPad.terminarTransaccion();
        pinPad.liberarDispositivo();
    }

    @Test
    public void informacionYSelector() throws ZalbetroException {
        SC5000Segura pinPad = new SC5000Segura("ES");
        pinPad.inicializarDispositivo(new HashMap<String, String>());
        // Cancelling a key load on a freshly initialized device succeeds, and the selector then
        // reads LLAVE.
        pinPad.cancelarCargaLlave(new HashMap<String, String>());
        Map<String, String> salida = new HashMap<String, String>();
        pinPad.obtenerSelector(salida);
        assertEquals("LLAVE", salida.get("selector"));
        // After a master key is loaded the selector moves on to BINES. The English getSelector
        // overwrites the same entry in salida.
        pinPad.cargarLlaveMaestra(mapa("llave", "0123456789ABCDEF"));
        pinPad.getSelector(salida);
        assertEquals("BINES", salida.get("selector"));
        Map<String, String> output = new HashMap<String, String>();
        pinPad.getInformation(output);
        // Information from the English and Spanish calls must be equal. It includes the model code
        // and the loaded key as given.
        assertEquals(informacion(pinPad), output);
        assertEquals("SC5000Segura", output.get("modelo"));
        assertEquals("0123456789ABCDEF", output.get("llave"));
        pinPad.liberarDispositivo();
    }

    @Test
    public void llaveMaestra() throws ZalbetroException {
        Nurit293Segura pinPad = new Nurit293Segura("ES");
        pinPad.inicializarDispositivo(new HashMap<String, String>());
        pinPad.cargarLlaveMaestra(mapa("llave", "AAAA"));
        assertEquals("AAAA", informacion(pinPad).get("llave"));
        // An update replaces the stored key.
        pinPad.actualizarLlaveMaestra(mapa("llave", "BBBB"));
        assertEquals("BBBB", informacion(pinPad).get("llave"));
        pinPad.cancelarCargaLlave(new HashMap<String, String>());
        // Cancelling clears the key to the empty string instead of removing the field.
        assertEquals("", informacion(pinPad).get("llave"));
        pinPad.loadMasterKey(mapa("llave", "CCCC"));
        pinPad.updateMasterKey(mapa("llave", "DDDD"));
        assertEquals("DDDD", informacion(pinPad).get("llave"));
        pinPad.cancelLoadKey(Collections.<String, String>emptyMap());
        assertEquals("", informacion(pinPad).get("llave"));
        pinPad.liberarDispositivo();
    }

    @Test
    public void binesExcepcion() throws ZalbetroException {
        Vx810Segura pinPad = new Vx810Segura("ES");
        pinPad.inicializarDispositivo(new HashMap<String, String>());
        // An update sets the list, and a load appends to it with a comma. Here 123456,222222
        // followed by 654321 gives 123456,222222,654321.
        pinPad.actualizarBinesExcepcion(mapa("bines", "123456,222222"));
        pinPad.cargarBinesExcepcion(mapa("bines", "654321"));
        assertEquals("123456,222222,654321", informacion(pinPad).get("bines"));
        // The English update replaces the whole earlier list. The following load appends, which
        // gives 999999,888888.
        pinPad.updateExceptionBins(mapa("bines", "999999"));
        pinPad.loadExceptionBins(mapa("bines", "888888"));
        assertEquals("999999,888888", informacion(pinPad).get("bines"));
        pinPad.liberarDispositivo();
    }
}
