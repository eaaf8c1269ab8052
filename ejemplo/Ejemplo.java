/*
 * Prints the API version, then runs one sale on a Spanish-language Vx820Segura PIN pad. The steps
 * run in order: initialize, show a welcome text, start the transaction, read the card, process the
 * amount, notify the result and end. Each step fills a fresh map that is printed afterwards. A
 * ZalbetroException from any step is printed with its code and message, and the device is released
 * in finally in every case.
 */
import com.zalbetro.API;
import com.zalbetro.ZalbetroException;
import com.zalbetro.pinpad.Vx820Segura;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Clase <strong>Ejemplo</strong> que muestra la version de la API y realiza una venta con un PIN PAD Vx820Segura en espanol.</p>
 *
 * <p>Uso: <code>java -Djava.library.path=target/native -Dzalbetro.tarjeta=&lt;tarjeta&gt; -cp target/classes ejemplo/Ejemplo.java &lt;monto&gt;</code></p>
 */
public class Ejemplo {

    public static void main(String[] args) throws ZalbetroException {
        Map<String, String> version = new HashMap<String, String>();
        API.obtenerVersion(version);
        System.out.println("Version: " + version);

        Vx820Segura pinPad = new Vx820Segura("ES");
        try {
            pinPad.inicializarDispositivo(new HashMap<String, String>());
            pinPad.desplegarTexto("Bienvenido");
            pinPad.iniciarTransaccion();
            Map<String, String> tarjeta = new HashMap<String, String>();
            pinPad.leerTarjeta(tarjeta);
            System.out.println("Tarjeta: " + tarjeta);
            Map<String, String> entrada = new HashMap<String, String>();
            // With no command-line argument the amount is the empty string, and
            // processarTransaccion is left to accept or reject it.
            entrada.put("monto", args.length > 0 ? args[0] : "");
            Map<String, String> respuesta = new HashMap<String, String>();
            pinPad.procesarTransaccion(entrada, respuesta);
            System.out.println("Respuesta: " + respuesta);
            Map<String, String> notificacion = new HashMap<String, String>();
            // The processing response is passed in as the input, so the notification reflects the
            // outcome of processarTransaccion.
            pinPad.notificarResultado(respuesta, notificacion);
            System.out.println("Notificacion: " + notificacion);
            pinPad.terminarTransaccion();
        } catch (ZalbetroException e) {
            System.out.println("Error " + e.getCodigo() + ": " + e.getMessage());
        } finally {
            pinPad.liberarDispositivo();
        }
    }
}
