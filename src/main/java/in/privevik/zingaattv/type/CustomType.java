package in.privevik.zingaattv.type;

import com.apollographql.apollo.api.ScalarType;

import java.lang.String;

/**
 * The schema's custom scalar types and the Java types they are read into.
 */
public enum CustomType implements ScalarType {
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public Class javaType() {
      // Values of the schema's ID type are read as plain Java strings.
      return String.class;
    }
  }
}
