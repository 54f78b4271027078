/*
 * Stand-in for libparallaxlib, the native parallax renderer that com.veltania.parallax.parallaxlib.ParallaxLib
 * loads ("parallaxlib"). The real library is not in the project and can't be had. This one exports the JNI
 * symbols ParallaxLib declares so the app's own Kotlin renderer code runs; it draws nothing (no GL calls):
 * every entry point accepts its arguments and returns. Built by pom.xml (antrun, gcc) into
 * target/native/libparallaxlib.so for the machine the build runs on.
 */
#include <jni.h>

#define FN(name) JNIEXPORT void JNICALL Java_com_veltania_parallax_parallaxlib_ParallaxLib_##name

FN(init)(JNIEnv *env, jobject self, jboolean value) {}
FN(onSurfaceCreated)(JNIEnv *env, jobject self, jobject app, jboolean value) {}
FN(onSurfaceChanged)(JNIEnv *env, jobject self, jboolean value, jint screenWidth, jint screenHeight) {}
FN(onDrawFrame)(JNIEnv *env, jobject self, jboolean value, jfloat parallaxX, jfloat parallaxY, jint duration,
                jfloat multiplier) {}
FN(setParallaxAmplitude)(JNIEnv *env, jobject self, jint value) {}
FN(setAnimAmplitude)(JNIEnv *env, jobject self, jint value) {}
FN(setZoomScale)(JNIEnv *env, jobject self, jint value) {}
FN(setFloatScale)(JNIEnv *env, jobject self, jint value) {}
FN(setStatus)(JNIEnv *env, jobject self, jint duration, jboolean value) {}
FN(deleteTargets)(JNIEnv *env, jobject self, jboolean value) {}
FN(loadTextures)(JNIEnv *env, jobject self, jboolean value, jobject l1, jobject l2, jobject l3, jobject i1,
                 jobject i2, jobject i3) {}
FN(initEf)(JNIEnv *env, jobject self, jboolean value) {}
FN(onSurfaceCreatedEf)(JNIEnv *env, jobject self, jobject app, jboolean value, jint version) {}
FN(onSurfaceCreatedEfTest)(JNIEnv *env, jobject self, jobject app, jboolean value, jstring mesh, jstring texture,
                           jstring shader) {}
FN(onSurfaceChangedEf)(JNIEnv *env, jobject self, jboolean value, jint screenWidth, jint screenHeight) {}
FN(setSyncL2L3)(JNIEnv *env, jobject self, jboolean value) {}
FN(createTextureNoise)(JNIEnv *env, jobject self, jboolean value, jobject bitmap) {}
FN(onDrawFrameEf)(JNIEnv *env, jobject self, jboolean value, jfloat lastFrameTime, jint duration, jfloat parallaxX,
                  jfloat parallaxY, jfloat multiplier, jfloat time, jint step, jfloat miniMapRatio, jfloat lightAngle,
                  jfloat hdrEffect, jfloat ssaoIntensity, jfloat ssaoRadius, jfloat ssaoAngle, jfloat snowY,
                  jfloat snowScale, jfloat snowLayerCount, jfloat id, jfloat miniMapMarkerId, jfloat miniMapMarkerX,
                  jfloat miniMapMarkerY, jfloat miniMapMarkerRadius, jfloat bloomFactor, jfloat luminosity,
                  jfloat snowSeed, jfloat snowV, jfloat rotateSpeed, jfloat rotateNoise, jfloat alphaDistance,
                  jfloat alphaPower, jfloat centerX, jfloat centerY, jfloat extraFirst, jfloat extraSecond,
                  jfloat extraThird, jfloat extraFourth, jfloat extraFifth, jfloat extraSixth) {}
