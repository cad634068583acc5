/*
 * Captures a generic Java type at runtime for use with Gson. The no-argument constructor reads the
 * type argument from the generic superclass of an anonymous direct subclass, so new
 * TypeToken<List<String>>() {} yields List<String> with the raw type List. The other constructor
 * takes a Type directly. Both canonicalize the type through $Gson$Types, store its raw class and
 * cache its hash, and equals compares the canonical types.
 */
package reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
   public final Type type;
   public final Class rawType;
   public final int hash;

   public TypeToken() {
      Type superclass = this.getClass().getGenericSuperclass();
      if (superclass instanceof ParameterizedType) {
         ParameterizedType parameterized = (ParameterizedType)superclass;
         if (parameterized.getRawType() == TypeToken.class) {
            this.type = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
            this.rawType = $Gson$Types.getRawType(this.type);
            this.hash = this.type.hashCode();
            return;
         }
      } else if (superclass == TypeToken.class) {
         // Reached when a subclass extends TypeToken without a type argument, so there is no
         // argument to read.
         throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
      }

      // Reached for a subclass whose generic superclass is some other class or parameterized type.
      throw new IllegalStateException("Must only create direct subclasses of TypeToken");
   }

   public TypeToken(Type type) {
      Objects.requireNonNull(type);
      this.type = $Gson$Types.canonicalize(type);
      this.rawType = $Gson$Types.getRawType(this.type);
      this.hash = this.type.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof TypeToken && $Gson$Types.equals(this.type, ((TypeToken)other).type);
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }

   @Override
   public final String toString() {
      return $Gson$Types.typeToString(this.type);
   }
}
