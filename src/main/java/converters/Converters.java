/*
 * Uses one shared Gson with a TypeToken of the item list, so parsed elements come back as
 * ItemPlayListModel objects rather than maps; a null string parses to null.
 */
package converters;

import com.dalvato.castto.tv.model.ItemPlayListModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a playlist's items in its list_file column as one JSON string and reads them back.
 */
public final class Converters {
    private static final Gson gson = new Gson();
    private static final Type listType = new TypeToken<List<ItemPlayListModel>>() {}.getType();

    public static List<ItemPlayListModel> parseList(String value) {
        return gson.fromJson(value, listType);
    }

    public static String toJson(List<ItemPlayListModel> list) {
        return gson.toJson(list, listType);
    }
}
