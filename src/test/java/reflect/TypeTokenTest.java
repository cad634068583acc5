/*
 * Checks that a TypeToken made as an anonymous subclass records List<String> as its type and List
 * as its raw type, and that it equals a token made from that same Type. It also checks that the
 * captured type can drive Gson and that a subclass without a type argument is refused.
 */
package reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TypeTokenTest {

    /** The anonymous subclass carries its type argument, which Gson then reads a list with. */
    @Test
    public void typeComesFromTheTypeArgument() {
        TypeToken<List<String>> token = new TypeToken<List<String>>() {};
        ParameterizedType type = (ParameterizedType) token.type;
        assertEquals(List.class, token.rawType);
        assertEquals(String.class, type.getActualTypeArguments()[0]);
        assertEquals("java.util.List<java.lang.String>", token.toString());
        // Building straight from the ParameterizedType must give an equal token with the same
        // hash, so equality rests on the captured type and not on the subclass.
        assertEquals(token, new TypeToken<>(type));
        assertEquals(token.hashCode(), new TypeToken<>(type).hashCode());
        assertNotEquals(token, new TypeToken<Map<String, String>>() {});
        List<String> ids = new Gson().fromJson("[\"7\",\"9\"]", token.type);
        assertEquals("9", ids.get(1));

        // A raw anonymous subclass has no type argument to read, and the constructor is expected
        // to throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new TypeToken() {});
    }
}
