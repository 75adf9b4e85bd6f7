/*
 * Reads the media_type number from a JSON object and turns it into a script type name.
 */
package app.media;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * 分析 json 数据的解析器，用来区分脚本类型
 */
public class ScriptResolver {

    public final JSONObject json;

    public ScriptResolver(JSONObject json) {
        this.json = json;
    }

    /**
     * 获得脚本类型
     *
     * @return 脚本类型，DISPLAY 类型时返回 null
     */
    @Nullable
    public String getScriptType() {
        int type = json.optInt("media_type", -1);
        // 0 is DISPLAY and 1 is VIDEO. A missing key gives -1, which, like any other value,
        // becomes UNKNOWN. Only DISPLAY returns null; the rest return javascript.
        MediaType mediaType = type == 0 ? MediaType.DISPLAY : type == 1 ? MediaType.VIDEO : MediaType.UNKNOWN;
        String scriptType = null;
        switch (mediaType) {
            case VIDEO:
                scriptType = "javascript";
                break;
            case DISPLAY:
                scriptType = null;
                break;
            case UNKNOWN:
                scriptType = "javascript";
        }
        return scriptType;
    }

}
