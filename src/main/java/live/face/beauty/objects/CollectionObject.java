/*
 * Reads the required "photo" key from raw JSON text; loadDataFromJson throws JSONException when it
 * is absent.
 */
package live.face.beauty.objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionObject {
    private String photo;

    public void loadDataFromJson(String rawJson) throws JSONException {
        photo = new JSONObject(rawJson).getString("photo");
    }

    public String getPhoto() {
        return photo;
    }
}
