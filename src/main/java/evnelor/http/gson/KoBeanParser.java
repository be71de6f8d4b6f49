/*
 * Parses JSON into KoBean<T> or KoBean<List<T>> with Gson. It builds the generic type at runtime
 * through ParameterizedTypeImpl, since a Class alone cannot carry a type argument. Two methods
 * create a new Gson per call; parseKoBeanWith uses the caller's instance, so its registered
 * adapters apply.
 */
package evnelor.http.gson;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.yy.evnelor.component.http.KoBean;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;

public class KoBeanParser {

    public static <T> KoBean<List<T>> parseKoBeanList(Reader json, Class<T> entityClass) {
        // List<entityClass> is built first and then used as KoBean's single type argument.
        ParameterizedTypeImpl list = new ParameterizedTypeImpl(List.class, new Class[]{entityClass});
        ParameterizedTypeImpl koBeanWrapper = new ParameterizedTypeImpl(KoBean.class, new Type[]{list});
        return new Gson().fromJson(json, koBeanWrapper);
    }

    public static <T> KoBean<T> parseKoBean(Reader json, Class<T> entityClass) {
        ParameterizedTypeImpl koBeanWrapper = new ParameterizedTypeImpl(KoBean.class, new Class[]{entityClass});
        return new Gson().fromJson(new JsonReader(json), koBeanWrapper);
    }

    public static <T> KoBean<T> parseKoBeanWith(Gson gson, Reader json, Class<T> entityClass) {
        ParameterizedTypeImpl koBeanWrapper = new ParameterizedTypeImpl(KoBean.class, new Class[]{entityClass});
        return gson.fromJson(new JsonReader(json), koBeanWrapper);
    }
}
