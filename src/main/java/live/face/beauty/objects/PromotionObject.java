/*
 * Immutable holder of a promotion photo; construction throws JSONException when the JSONObject
 * lacks "photo".
 */
package live.face.beauty.objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionObject {
    private final String photo;

    public PromotionObject(JSONObject jsonObject) throws JSONException {
        photo = jsonObject.getString("photo");
    }

    public String getPhoto() {
        return photo;
    }
}
