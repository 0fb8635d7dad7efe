/*
 * Immutable pattern resource with one photo; the constructor throws JSONException if "photo" is
 * missing.
 */
package live.face.beauty.objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ResPatternObject {
    private final String photo;

    public ResPatternObject(JSONObject jsonObject) throws JSONException {
        photo = jsonObject.getString("photo");
    }

    public String getPhoto() {
        return photo;
    }
}
