/*
 * Deserializes a collection-typed bean field for fastjson. The constructor works out the element
 * type from the field's generic type. parseField handles a null value, then fills a new list
 * through parseCollection inside a child parse context and stores it. parseCollection first
 * replaces a type variable in the element type with the actual argument of the type being parsed.
 * It then reads either a JSON array or a single value as one element. The element deserializer and
 * its fast-match token are cached in fields, so later calls skip the lookup.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.ParseContext;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.FieldDeserializer;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.util.FieldInfo;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class CollectionFieldDeserializer extends FieldDeserializer {

    /**
     * Filled on the first lookup in parseCollection and reused. A deserializer looked up for a
     * type-variable argument that differs from itemType stays local and is not cached.
     */
    private ObjectDeserializer itemDeserializer;
    /**
     * Element type declared on the field; Object when the field's type is not parameterized, as
     * for a raw List.
     */
    private final Type itemType;

    public CollectionFieldDeserializer(ParserConfig parserConfig, Class<?> clazz, FieldInfo fieldInfo) {
        super(clazz, fieldInfo);

        Type type = fieldInfo.fieldType;
        if (type instanceof ParameterizedType) {
            // The first type argument is the element type. A wildcard with one upper bound is
            // unwrapped, so List<? extends Foo> gives Foo.
            Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (itemType instanceof WildcardType) {
                Type[] upperBounds = ((WildcardType) itemType).getUpperBounds();
                if (upperBounds.length == 1) {
                    itemType = upperBounds[0];
                }
            }
            this.itemType = itemType;
        } else {
            this.itemType = Object.class;
        }
    }

    @Override
    public void parseField(DefaultJSONParser parser, Object object, Type objectType, Map<String, Object> fieldValues) {
        JSONLexer lexer = parser.lexer;
        int token = lexer.token();
        // null token, or an empty string literal
        if (token == 8
                || (token == 4 && lexer.stringVal().length() == 0)) {
            // With no target object yet, the value is kept in fieldValues under the field name;
            // otherwise it is set on the object directly.
            if (object == null) {
                fieldValues.put(fieldInfo.name, null);
            } else {
                setValue(object, null);
            }
            return;
        }

        Collection collection;
        // Both branches create an ArrayList, so the field gets an ArrayList whatever collection
        // type it declares.
        if (object == null) {
            collection = new ArrayList();
        } else {
            collection = new ArrayList();
        }

        ParseContext context = parser.getContext();

        // The items are read inside a child context named after this field. The saved context is
        // put back afterwards, so the next field is parsed in the parent context.
        parser.setContext(context, object, this.fieldInfo.name);

        parseCollection(parser, objectType, collection);

        parser.setContext(context);

        if (object == null) {
            fieldValues.put(fieldInfo.name, collection);
        } else {
            setValue(object, collection);
        }
    }

    /**
     * Token hint passed to the lexer before each element. It is taken from the item deserializer
     * when that deserializer is first looked up inside an array.
     */
    private int fastMatchToken;

    public final void parseCollection(DefaultJSONParser parser, Type type, Collection collection) {
        ObjectDeserializer deserializer = itemDeserializer;
        Type t = itemType;

        // A type-variable element is replaced by the matching actual argument. For class Page<T>
        // with a List<T> field, read as Page<User>, T is found at index 0 and becomes User. No
        // match leaves t unchanged.
        if (type instanceof ParameterizedType) {
            if ((t instanceof TypeVariable)) {
                TypeVariable typeVariable = (TypeVariable) t;

                Class actualClass = null;
                if (((ParameterizedType) type).getRawType() instanceof Class) {
                    actualClass = ((Class) ((ParameterizedType) type).getRawType());
                }

                int paramIndex = -1;
                if (actualClass != null) {
                    for (int i = 0, size = actualClass.getTypeParameters().length; i < size; ++i) {
                        if (actualClass.getTypeParameters()[i].getName().equals(typeVariable.getName())) {
                            paramIndex = i;
                            break;
                        }
                    }
                }

                if (paramIndex != -1) {
                    t = ((ParameterizedType) type).getActualTypeArguments()[paramIndex];

                    if (!t.equals(itemType)) {
                        deserializer = parser.getConfig().getDeserializer(t);
                    }
                }
            } else if (t instanceof ParameterizedType) {
                // A parameterized element with one type-variable argument is rebuilt the same way,
                // so Box<T> read as Page<User> becomes Box<User>. The new type is interned so
                // equal types share one instance.
                ParameterizedType parameterizedItemType = (ParameterizedType) t;
                Type[] itemActualTypeArguments = parameterizedItemType.getActualTypeArguments();
                if (itemActualTypeArguments.length == 1 && itemActualTypeArguments[0] instanceof TypeVariable) {
                    TypeVariable typeVariable = (TypeVariable) itemActualTypeArguments[0];

                    Class actualClass = null;
                    if (((ParameterizedType) type).getRawType() instanceof Class) {
                        actualClass =
                            (Class) ((ParameterizedType) type).getRawType();
                    }

                    int paramIndex = -1;
                    if (actualClass != null) {
                        for (int i = 0, size = actualClass.getTypeParameters().length; i < size; ++i) {
                            if (actualClass.getTypeParameters()[i].getName().equals(typeVariable.getName())) {
                                paramIndex = i;
                                break;
                            }
                        }
                    }

                    if (paramIndex != -1) {
                        itemActualTypeArguments[0] = ((ParameterizedType) type).getActualTypeArguments()[paramIndex];

                        t = TypeReference.intern(new ParameterizedTypeImpl(itemActualTypeArguments,
                                parameterizedItemType.getOwnerType(), parameterizedItemType.getRawType()));
                    }
                }
            }
        } else if (t instanceof TypeVariable && type instanceof Class) {
            // With a raw class there are no actual arguments, so the variable falls back to its
            // single declared bound: T extends Number gives Number, and more than one bound leaves
            // T as it is.
            Class clazz = (Class) type;
            TypeVariable typeVariable = (TypeVariable) t;

            clazz.getTypeParameters();
            for (int i = 0, size = clazz.getTypeParameters().length; i < size; ++i) {
                TypeVariable classTypeVariable = clazz.getTypeParameters()[i];
                if (classTypeVariable.getName().equals(typeVariable.getName())) {
                    Type[] bounds = classTypeVariable.getBounds();
                    if (bounds.length == 1) {
                        t = bounds[0];
                    }
                    break;
                }
            }
        }

        JSONLexer lexer = parser.lexer;
        // '[' token
        if (lexer.token() == 14) {
            // The lookup is cached with its fast-match token, so later arrays reuse both.
            if (deserializer == null) {
                deserializer = parser.getConfig().getDeserializer(t);
                itemDeserializer = deserializer;
                fastMatchToken = deserializer.getFastMatchToken();
            }

            lexer.nextToken(fastMatchToken);

            // The loop ends only at ']', which returns; i is passed as the field name, so each
            // element's deserializer gets its index.
            for (int i = 0; ; ++i) {
                // skip ',' tokens
                if (lexer.isEnabled(Feature.AllowArbitraryCommas)) {
                    while (lexer.token() == 16) {
                        lexer.nextToken();
                    }
                }
                //如果数据集合的未尾是 ] ,比如[1,2]
                if (lexer.token() == 15) {
                    // Consumes ']' and primes the lexer for the ',' that may follow this field.
                    lexer.nextToken(16);
                    return;
                }

                Object val = deserializer.deserialze(parser, t, i);

                collection.add(val);

                // Lets the parser resolve a pending reference in the element just added.
                parser.checkListResolve(collection);

                if (lexer.token() == 16) {
                    lexer.nextToken(fastMatchToken);
                }
            }
        }

        // Input that is not an array is read as one element, so a lone value gives a one-element
        // collection.
        if (deserializer == null) {
            deserializer = parser.getConfig().getDeserializer(t);
            itemDeserializer = deserializer;
        }
        Object item = deserializer.deserialze(parser, t, 0);

        collection.add(item);
        parser.checkListResolve(collection);
    }


    @Override
    public int getFastMatchToken() {
        // '[' token
        return 14;
    }
}
