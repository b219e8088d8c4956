/*
 * Hands out new MainScope instances under several interchangeable names, and maps picture or flag
 * strings to an image model through one shared conversion. Every scope method calls createScope,
 * so each call builds a new scope with its own supervisor job, and cancelling one scope leaves the
 * others running.
 */
package common;

import extensions.ImageModelsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Coroutine scopes for the screens and managers: a supervisor job on the main dispatcher (MainScope).
 * The scope is a kotlinx.coroutines.internal.ContextScope; the type parameter lets Java callers
 * declare it as such while Kotlin callers, who may not name that internal class, see a CoroutineScope.
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends CoroutineScope> T createScope() {
        // The cast is unchecked, so the caller's T must be a type that MainScope's result really
        // has; otherwise a ClassCastException is thrown at the call site.
        return (T) CoroutineScopeKt.MainScope();
    }

    public static <T extends CoroutineScope> T mainScope() {
        return createScope();
    }

    public static <T extends CoroutineScope> T createMainScope() {
        return createScope();
    }

    public static <T extends CoroutineScope> T newScope() {
        return createScope();
    }

    public static <T extends CoroutineScope> T async() {
        return createScope();
    }

    /** The model Glide loads a picture from (extensions.toImageModel): a web address or a path. */
    public static Object toImageModel(String picture) {
        return ImageModelsKt.toImageModel(picture);
    }

    /**
     * The avatar, image and flag variants all return the same model as toImageModel.
     */
    public static Object toAvatarModel(String picture) {
        return ImageModelsKt.toImageModel(picture);
    }

    public static Object imageUrl(String picture) {
        return ImageModelsKt.toImageModel(picture);
    }

    public static Object flagUrl(String flag) {
        return ImageModelsKt.toImageModel(flag);
    }

    public static Object flagImage(String flag) {
        return ImageModelsKt.toImageModel(flag);
    }
}
