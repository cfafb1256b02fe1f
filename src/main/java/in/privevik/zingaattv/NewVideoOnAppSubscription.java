/*
 * Defines a GraphQL subscription for new videos of one app, using the Apollo client API: the
 * operation text, its one variable, and the classes that turn each pushed event into Java objects.
 * A caller builds the operation with an appId, either through the constructor or through Builder.
 * Both paths reject a null appId and wrap it in Variables, which hands it to the client as a map
 * and through a marshaller. For each event the client runs Data.Mapper, which hands the nested
 * object to SubscribeToAppVideos.Mapper. Both value classes are immutable and cache their toString
 * and hashCode results on first use.
 */
package in.privevik.zingaattv;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import in.privevik.zingaattv.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class NewVideoOnAppSubscription implements Subscription<NewVideoOnAppSubscription.Data, NewVideoOnAppSubscription.Data, NewVideoOnAppSubscription.Variables> {
  /**
   * Operation text sent to the server; its fields must match the $responseFields entries that the
   * mappers read by index, and $appId is a required String.
   */
  public static final String OPERATION_DEFINITION = "subscription NewVideoOnApp($appId: String!) {\n"
      + "  subscribeToAppVideos(appId: $appId) {\n"
      + "    __typename\n"
      + "    appId\n"
      + "    videoId\n"
      + "    title\n"
      + "    duration\n"
      + "    topic\n"
      + "    createdAt\n"
      + "  }\n"
      + "}";

  /**
   * Same text as OPERATION_DEFINITION, with nothing added.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Returns the same name as the one declared in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NewVideoOnApp";
    }
  };

  private final NewVideoOnAppSubscription.Variables variables;

  /**
   * Rejecting null here means Variables always holds a value for the required $appId variable.
   */
  public NewVideoOnAppSubscription(@Nonnull String appId) {
    Utils.checkNotNull(appId, "appId == null");
    variables = new NewVideoOnAppSubscription.Variables(appId);
  }

  @Override
  public String operationId() {
    // Fixed identifier, returned unchanged on every call.
    return "461c85cafe99c70989a4a9fc5b57724931a96de53d2d268830bb193a70bd3f76";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public NewVideoOnAppSubscription.Data wrapData(NewVideoOnAppSubscription.Data data) {
    return data;
  }

  @Override
  public NewVideoOnAppSubscription.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NewVideoOnAppSubscription.Data> responseFieldMapper() {
    // Each call creates a new mapper, and that mapper holds its own nested mapper for the event
    // object.
    return new NewVideoOnAppSubscription.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until appId(...) is called; only build() checks it.
     */
    private @Nonnull String appId;

    Builder() {
    }

    /**
     * Stores the value without checking it; a null is caught later by build().
     */
    public Builder appId(@Nonnull String appId) {
      this.appId = appId;
      return this;
    }

    public NewVideoOnAppSubscription build() {
      // Fails here if appId was never set or was set to null; the constructor then checks it a
      // second time.
      Utils.checkNotNull(appId, "appId == null");
      return new NewVideoOnAppSubscription(appId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map with "appId" as its only key; transient keeps it out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull String appId;

    Variables(@Nonnull String appId) {
      this.appId = appId;
      // The value is held twice, as a field for the getter and in the map for valueMap().
      this.valueMap.put("appId", appId);
    }

    public @Nonnull String appId() {
      return appId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot change the variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The name "appId" must match the $appId variable in the operation text.
          writer.writeString("appId", appId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("subscribeToAppVideos", "subscribeToAppVideos", new UnmodifiableMapBuilder<String, Object>(1)
        .put("appId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "appId")
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the event carries no object.
     */
    final @Nullable SubscribeToAppVideos subscribeToAppVideos;

    private volatile String $toString;

    /**
     * Separate from $hashCodeMemoized because a computed hash can legitimately be 0. Fields are
     * final, so a race between threads only recomputes the same value.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable SubscribeToAppVideos subscribeToAppVideos) {
      this.subscribeToAppVideos = subscribeToAppVideos;
    }

    public @Nullable SubscribeToAppVideos subscribeToAppVideos() {
      return this.subscribeToAppVideos;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when the object is absent; otherwise the nested marshaller writes the
          // object's seven fields.
          writer.writeObject($responseFields[0], subscribeToAppVideos != null ? subscribeToAppVideos.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused, which is sound because the fields never change.
      if ($toString == null) {
        $toString = "Data{"
          + "subscribeToAppVideos=" + subscribeToAppVideos
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two Data objects whose subscribeToAppVideos are both null are
        // equal.
        return ((this.subscribeToAppVideos == null) ? (that.subscribeToAppVideos == null) : this.subscribeToAppVideos.equals(that.subscribeToAppVideos));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null child, h = 1 * 1000003 ^ 0 = 1000003; otherwise the child's hash is XORed
        // in.
        h *= 1000003;
        h ^= (subscribeToAppVideos == null) ? 0 : subscribeToAppVideos.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every event that mapper parses.
       */
      final SubscribeToAppVideos.Mapper subscribeToAppVideosFieldMapper = new SubscribeToAppVideos.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner reader turns the nested object into SubscribeToAppVideos; the result may be
        // null, since the field is optional.
        final SubscribeToAppVideos subscribeToAppVideos = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SubscribeToAppVideos>() {
          @Override
          public SubscribeToAppVideos read(ResponseReader reader) {
            return subscribeToAppVideosFieldMapper.map(reader);
          }
        });
        return new Data(subscribeToAppVideos);
      }
    }
  }

  public static class SubscribeToAppVideos {
    /**
     * Seven required fields; the marshaller and the mapper both address them by index 0 to 6, so
     * reordering this array breaks both. appId is declared with the ID custom type but is held as
     * a String.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("appId", "appId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("videoId", "videoId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("duration", "duration", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("topic", "topic", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nonnull String appId;

    final @Nonnull String videoId;

    final @Nonnull String title;

    final @Nonnull String duration;

    final @Nonnull String topic;

    final @Nonnull String createdAt;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public SubscribeToAppVideos(@Nonnull String __typename, @Nonnull String appId, @Nonnull String videoId,
        @Nonnull String title, @Nonnull String duration, @Nonnull String topic, @Nonnull String createdAt) {
      // Every field is required, so an event missing any of them fails here with the matching "==
      // null" message instead of building a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.appId = Utils.checkNotNull(appId, "appId == null");
      this.videoId = Utils.checkNotNull(videoId, "videoId == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.duration = Utils.checkNotNull(duration, "duration == null");
      this.topic = Utils.checkNotNull(topic, "topic == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String appId() {
      return this.appId;
    }

    public @Nonnull String videoId() {
      return this.videoId;
    }

    public @Nonnull String title() {
      return this.title;
    }

    public @Nonnull String duration() {
      return this.duration;
    }

    public @Nonnull String topic() {
      return this.topic;
    }

    public @Nonnull String createdAt() {
      return this.createdAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, and index 1 was built
          // with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], appId);
          writer.writeString($responseFields[2], videoId);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], duration);
          writer.writeString($responseFields[5], topic);
          writer.writeString($responseFields[6], createdAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SubscribeToAppVideos{"
          + "__typename=" + __typename + ", "
          + "appId=" + appId + ", "
          + "videoId=" + videoId + ", "
          + "title=" + title + ", "
          + "duration=" + duration + ", "
          + "topic=" + topic + ", "
          + "createdAt=" + createdAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubscribeToAppVideos) {
        SubscribeToAppVideos that = (SubscribeToAppVideos) o;
        // Comparing directly, with no null checks, is possible because the constructor guarantees
        // all seven fields are non-null.
        return ((this.__typename.equals(that.__typename)))
         && ((this.appId.equals(that.appId)))
         && ((this.videoId.equals(that.videoId)))
         && ((this.title.equals(that.title)))
         && ((this.duration.equals(that.duration)))
         && ((this.topic.equals(that.topic)))
         && ((this.createdAt.equals(that.createdAt)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each of the seven rounds multiplies by 1000003 and then XORs in the next field's hash,
        // so field order affects the result.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.appId.hashCode();
        h *= 1000003;
        h ^= this.videoId.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.duration.hashCode();
        h *= 1000003;
        h ^= this.topic.hashCode();
        h *= 1000003;
        h ^= this.createdAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubscribeToAppVideos> {
      @Override
      public SubscribeToAppVideos map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType is generic, so the value the client produces for the ID type is assigned
        // as a String; a value of any other type fails at this assignment.
        final String appId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String videoId = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String duration = reader.readString($responseFields[4]);
        final String topic = reader.readString($responseFields[5]);
        final String createdAt = reader.readString($responseFields[6]);
        // The constructor rejects any field that came back null.
        return new SubscribeToAppVideos(__typename, appId, videoId, title, duration, topic, createdAt);
      }
    }
  }
}
