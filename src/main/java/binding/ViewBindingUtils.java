/*
 * All three wrappers forward their arguments unchanged to Utils.findRequiredViewAsType, so each
 * looks up the view by id in source and returns it as cls. who describes the bound field in any
 * error.
 */
package binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * butterknife's Utils under the names the generated bindings call.
 */
public class ViewBindingUtils {

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T bindView(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
