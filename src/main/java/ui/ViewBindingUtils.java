/*
 * Creates an activity's view binding by reflection, with no binding class named at the call site.
 * It reads the type arguments of the generic superclass and invokes the binding's static inflate
 * method.
 */
package ui;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ViewBindingUtils {
    /**
     * Finds the ViewBinding type that the activity class (or one of its superclasses) gives its
     * generic base, and calls that binding's static inflate(LayoutInflater).
     */
    public static Object inflate(LayoutInflater inflater, Class<?> clazz) {
        // Walking upward lets a subclass of a generic base still find the binding type declared
        // higher up.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // The first type argument that is a ViewBinding class wins; type variables
                    // fail the Class test and are skipped.
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        try {
                            // The receiver is null because inflate is static.
                            return ((Class<?>) arg).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException("cannot inflate " + arg, e);
                        }
                    }
                }
            }
        }
        // Reached when no class in the chain passes a ViewBinding type argument.
        throw new IllegalStateException(clazz + " gives no ViewBinding type");
    }
}
