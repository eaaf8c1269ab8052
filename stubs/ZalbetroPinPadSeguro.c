/*
 * Sustituto de la biblioteca nativa ZalbetroPinPadSeguro.
 *
 * La biblioteca real maneja un PIN PAD fisico y se comunica con el host de Zalbetro; ninguno de
 * los dos esta disponible aqui. Este sustituto mantiene en memoria un solo PIN PAD simulado y
 * calcula cada respuesta a partir de sus datos de entrada. La tarjeta presentada al lector
 * simulado es el numero de la propiedad de sistema zalbetro.tarjeta.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define VERSION "1.0.0-sustituto"

static char idioma[8] = "EN";
static char modelo[32] = "";
static int inicializado = 0;
static char pantalla[256] = "";
static char llave[256] = "";
static char bines[1024] = "";
static char tarjeta[32] = "";
static int aprobaciones = 0;

/* Lanza ZalbetroException con el texto "[CODIGO] mensaje". */
static void lanzarError(JNIEnv *env, const char *codigo, const char *mensaje) {
    char texto[128];
    snprintf(texto, sizeof texto, "[%s] %s", codigo, mensaje);
    (*env)->ThrowNew(env, (*env)->FindClass(env, "com/zalbetro/ZalbetroException"), texto);
}

/* Verifica que el dispositivo este inicializado; regresa 0 y lanza PP0001 si no lo esta. */
static int validarDispositivo(JNIEnv *env) {
    if (!inicializado) {
        lanzarError(env, "PP0001", "Dispositivo no inicializado");
    }
    return inicializado;
}

/* Copia la cadena Java en destino, truncada a tam - 1 caracteres; null la deja vacia. */
static void copiarCadena(JNIEnv *env, jstring cadena, char *destino, size_t tam) {
    destino[0] = '\0';
    if (cadena != NULL) {
        const char *c = (*env)->GetStringUTFChars(env, cadena, NULL);
        snprintf(destino, tam, "%s", c);
        (*env)->ReleaseStringUTFChars(env, cadena, c);
    }
}

/* Obtiene en destino el valor de la clave del mapa; vacio si no existe. */
static void obtenerValor(JNIEnv *env, jobject mapa, const char *clave, char *destino, size_t tam) {
    jmethodID get = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/util/Map"), "get",
            "(Ljava/lang/Object;)Ljava/lang/Object;");
    jstring jclave = (*env)->NewStringUTF(env, clave);
    copiarCadena(env, (jstring) (*env)->CallObjectMethod(env, mapa, get, jclave), destino, tam);
}

static void ponerValor(JNIEnv *env, jobject mapa, const char *clave, const char *valor) {
    jmethodID put = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/util/Map"), "put",
            "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;");
    (*env)->CallObjectMethod(env, mapa, put, (*env)->NewStringUTF(env, clave),
            (*env)->NewStringUTF(env, valor));
}

static void copiarMapa(JNIEnv *env, jobject entrada, jobject salida) {
    jmethodID putAll = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/util/Map"), "putAll",
            "(Ljava/util/Map;)V");
    (*env)->CallVoidMethod(env, salida, putAll, entrada);
}

/* Despliega el texto en la pantalla del PIN PAD simulado. */
static void mostrar(const char *texto) {
    snprintf(pantalla, sizeof pantalla, "%s", texto);
    printf("%s: %s\n", modelo, pantalla);
    fflush(stdout);
}

/* El host de Zalbetro: aprueba toda transaccion cuyo monto sea un numero mayor que 0. */
static int autorizar(JNIEnv *env, jobject entrada, jobject salida) {
    char monto[64], *fin, autorizacion[16];
    obtenerValor(env, entrada, "monto", monto, sizeof monto);
    double valor = strtod(monto, &fin);
    if (*fin != '\0' || !(valor > 0)) {
        lanzarError(env, "ZB0001", "Monto invalido");
        return 0;
    }
    copiarMapa(env, entrada, salida);
    ponerValor(env, salida, "respuesta", "APROBADA");
    snprintf(autorizacion, sizeof autorizacion, "%06d", ++aprobaciones);
    ponerValor(env, salida, "autorizacion", autorizacion);
    return 1;
}

/* Verifica que haya una tarjeta leida en una transaccion iniciada; si no, lanza PP0002. */
static int validarTarjeta(JNIEnv *env) {
    if (!validarDispositivo(env)) {
        return 0;
    }
    if (tarjeta[0] == '\0') {
        lanzarError(env, "PP0002", "No hay tarjeta leida");
        return 0;
    }
    return 1;
}

/* Escribe en la salida la tarjeta enmascarada salvo sus primeros 6 y ultimos 4 digitos. */
static void ponerTarjeta(JNIEnv *env, jobject salida) {
    char enmascarada[32];
    size_t largo = strlen(tarjeta), i;
    for (i = 0; i < largo; i++) {
        enmascarada[i] = (i < 6 || i + 4 >= largo) ? tarjeta[i] : '*';
    }
    enmascarada[largo] = '\0';
    ponerValor(env, salida, "tarjeta", enmascarada);
}

/* Escribe en la salida la tarjeta enmascarada y su bin, los primeros 6 digitos. */
static void ponerDatosTarjeta(JNIEnv *env, jobject salida) {
    char bin[7];
    snprintf(bin, sizeof bin, "%s", tarjeta);
    ponerTarjeta(env, salida);
    ponerValor(env, salida, "bin", bin);
}

/* Guarda en destino el valor de la clave de la entrada, si el dispositivo esta inicializado. */
static void guardarValor(JNIEnv *env, jobject entrada, const char *clave, char *destino, size_t tam) {
    if (validarDispositivo(env)) {
        obtenerValor(env, entrada, clave, destino, tam);
    }
}

JNIEXPORT void JNICALL Java_com_zalbetro_API_cc_1obtenerVersion
  (JNIEnv *env, jclass clase, jobject salida) {
    ponerValor(env, salida, "version", VERSION);
}

JNIEXPORT void JNICALL Java_com_zalbetro_ConectorZalbetro_cc_1enviarTransaccion
  (JNIEnv *env, jclass clase, jobject entrada, jobject salida) {
    autorizar(env, entrada, salida);
}

JNIEXPORT void JNICALL Java_com_zalbetro_pinpad_PinPadGenerica_cc_1seleccionarIdioma
  (JNIEnv *env, jobject obj, jstring jidioma) {
    copiarCadena(env, jidioma, idioma, sizeof idioma);
}

JNIEXPORT void JNICALL Java_com_zalbetro_pinpad_PinPadGenerica_cc_1inicializarDispositivo
  (JNIEnv *env, jobject obj, jstring codigo, jobject entrada) {
    copiarCadena(env, codigo, modelo, sizeof modelo);
    inicializado = 1;
}

JNIEXPORT void JNICALL Java_com_zalbetro_pinpad_PinPadGenerica_cc_1liberarDispositivo
  (JNIEnv *env, jobject obj) {
    if (validarDispositivo(env)) {
        inicializado = 0;
    }
}

JNIEXPORT void JNICALL Java_com_zalbetro_pinpad_PinPadGenerica_cc_1desplegarTexto
  (JNIEnv *env, jobject obj, jstring texto) {
    char buffer[256];
    if (validarDispositivo(env)) {
        copiarCadena(env, texto, buffer, sizeof buffer);
        mostrar(buffer);
    }
}

JNIEXPORT void JNICALL Java_com_zalbetro_pinpad_PinPadGenerica_cc_1iniciarTransaccion
  (JNIEnv *env, jobject obj) {
    jclass system;
    jmethodID getProperty;
    if (!validarDispositivo(env)) {
        return;
    }
    mostrar(strcmp(idioma, "ES") == 0 ? "Deslice o inserte la tarjeta" : "Swipe or insert card");
    system = (*env)->FindClass(env, "java/lang/System");
    getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    copiarCadena(env, (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "zalbetro.tarjeta")), tarjeta, sizeof tarjeta);
    if (tarjeta[0] == '\0') {
        lanzarError(env, "PP0003", "No se presento tarjeta");
    }
}

JNIEXPORT void JNICALL Java_com_zalbetro_pinpad_PinPadGenerica_cc_1procesarTransaccion
  (JNIEnv *env, jobject obj, jobject entrada, jobject salida) {
    if (validarTarjeta(env) && autorizar(env, entrada, salida)) {
        ponerTarjeta(env, salida);
    }
}

JNIEXPORT void JNICALL Java_com_zalbetro_pinpad_PinPadGenerica_cc_1leerTarjeta
  (JNIEnv *env, jobject obj, jobject entrada, jobject salida) {
    if (validarTarjeta(env)) {
        copiarMapa(env, entrada, salida);
        ponerDatosTarjeta(env, salida);
    }
}

JNIEXPORT void JNICALL Java_com_zalbetro_pinpad_PinPadGenerica_cc_1leerTarjeta2
  (JNIEnv *env, jobject obj, jobject salida) {
    if (validarTarjeta(env)) {
        ponerDatosTarjeta(env, salida);
    }
}

JNIEXPORT void JNICALL Java_com_zalbetro_pinpad_PinPadGenerica_cc_1notificarResultado
  (JNIEnv *env, jobject obj, jobject entrada, jobject salida) {
    char respuesta[256];
    if (validarDispositivo(env)) {
        obtenerValor(env, entrada, "respuesta", respuesta, sizeof respuesta);
        mostrar(respuesta);
    }
}

JNIEXPORT void JNICALL Java_com_zalbetro_pinpad_PinPadGenerica_cc_1terminarTransaccion
  (JNIEnv *env, jobject obj) {
    if (validarDispositivo(env)) {
        tarjeta[0] = '\0';
    }
}

JNIEXPORT void JNICALL Java_com_zalbetro_pinpad_PinPadVerifoneSegura_cc_1obtenerInformacion
  (JNIEnv *env, jobject obj, jobject salida) {
    if (validarDispositivo(env)) {
        ponerValor(env, salida, "modelo", modelo);
        ponerValor(env, salida, "idioma", idioma);
        ponerValor(env, salida, "pantalla", pantalla);
        ponerValor(env, salida, "llave", llave);
        ponerValor(env, salida, "bines", bines);
    }
}

JNIEXPORT void JNICALL Java_com_zalbetro_pinpad_PinPadVerifoneSegura_cc_1obtenerSelector
  (JNIEnv *env, jobject obj, jobject salida) {
    if (validarDispositivo(env)) {
        ponerValor(env, salida, "selector", llave[0] == '\0' ? "LLAVE" : "BINES");
    }
}

JNIEXPORT void JNICALL Java_com_zalbetro_pinpad_PinPadVerifoneSegura_cc_1cargarLlaveMaestra
  (JNIEnv *env, jobject obj, jobject entrada) {
    guardarValor(env, entrada, "llave", llave, sizeof llave);
}

JNIEXPORT void JNICALL Java_com_zalbetro_pinpad_PinPadVerifoneSegura_cc_1cancelarCargaLlave
  (JNIEnv *env, jobject obj, jobject entrada) {
    if (validarDispositivo(env)) {
        llave[0] = '\0';
    }
}

JNIEXPORT void JNICALL Java_com_zalbetro_pinpad_PinPadVerifoneSegura_cc_1actualizarLlaveMaestra
  (JNIEnv *env, jobject obj, jobject entrada) {
    guardarValor(env, entrada, "llave", llave, sizeof llave);
}

JNIEXPORT void JNICALL Java_com_zalbetro_pinpad_PinPadVerifoneSegura_cc_1cargarBinesExcepcion
  (JNIEnv *env, jobject obj, jobject entrada) {
    char nuevos[1024];
    size_t largo = strlen(bines);
    if (validarDispositivo(env)) {
        obtenerValor(env, entrada, "bines", nuevos, sizeof nuevos);
        snprintf(bines + largo, sizeof bines - largo, "%s%s", largo > 0 ? "," : "", nuevos);
    }
}

JNIEXPORT void JNICALL Java_com_zalbetro_pinpad_PinPadVerifoneSegura_cc_1actualizarBinesExcepcion
  (JNIEnv *env, jobject obj, jobject entrada) {
    guardarValor(env, entrada, "bines", bines, sizeof bines);
}
