/*
 * Immutable frame resource with one photo; the constructor throws JSONException if "photo" is
 * missing.
 */
package live.face.beauty.objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ResFrameObject {
    private final String photo;

    public ResFrameObject(JSONObject jsonObject) throws JSONException {
        photo = jsonObject.getString("photo");
    }

    public String getPhoto() {
        return photo;
    }
}
