/*
 * Describes one mapped property of a class, backed by a method, a field or both, and precomputes
 * what JSON mapping needs about it. The constructors take the name, reflection members and
 * JSONField annotations. From these they derive the quoted name characters, a name hash, the
 * format, alternate names, several flags and the property's concrete type. Generic parts of that
 * type are resolved against the owning class through the static helpers resolveTypeVariable,
 * resolveGenericType, replaceTypeVariables and resolveTypeArguments, which rewrite type-argument
 * arrays in place. getValue and setValue then go through the method when one is present, else the
 * field, and compareTo fixes the order of properties.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Map;

public class FieldInfo implements Comparable<FieldInfo> {
    public final String             name;
    public final Class<?>           declaringClass;
    public final Class<?>           fieldClass;
    public final Type               fieldType;
    public final Method             method;
    public final Field              field;
    /**
     * Sort key used by compareTo right after the bridge-method check; both constructors clamp
     * negative values to 0.
     */
    private int                     ordinal = 0;
    public final int                features;
    public final int                parserFeatures;
    public final boolean            enumType;
    public final boolean            transientField;
    /**
     * The name as quote, name, quote, colon, built by buildNameChars.
     */
    public final char[]             nameChars;
    public final String             label;
    /**
     * Annotations of the field and of the method; getAnnotation prefers the field's when both are
     * set.
     */
    private final JSONField         fieldAnnotation;
    private final JSONField         methodAnnotation;
    /**
     * True for getter-backed properties (a method that is neither a one-argument nor a (String,
     * Object) setter) and for final fields.
     */
    public final boolean            readOnly;
    /**
     * Set only when the annotation asks for jsonDirect and the property's class is String.
     */
    public final boolean            stringDirect;
    public final boolean            unwrapped;
    public final String             format;
    public final String[]           alternateNames;
    /**
     * Computed by computeNameHash, which picks a different hash when the annotation gives a
     * non-empty name.
     */
    public final long               nameHashCode;

    /**
     * Resolves with no variable map, so replaceTypeVariables returns false at once and only the
     * declared type's own arguments fill in variables.
     */
    public static Type getInheritedGenericType(final Class<?> childType, final Type declaredType, Type snapshot) {
        return resolveGenericType(childType, declaredType, snapshot, null);
    }

    /**
     * 在子类及其父类的泛型参数中查找类型变量对应的实际类型
     */
    private static Type resolveTypeVariable(final Class<?> childType, final Type declaredType, TypeVariable x) {
        Type[] snapshot;
        // Null when the variable belongs to a method or constructor, which makes this method
        // return null.
        final Class<?> declaringClass = x.getGenericDeclaration() instanceof Class
                ? (Class) x.getGenericDeclaration()
                : null;
        // When the child itself declares the variable, its arguments can only come from a
        // parameterized declaredType; a raw one gives null.
        if (declaringClass == childType) {
            if (declaredType instanceof ParameterizedType) {
                snapshot = ((ParameterizedType) declaredType).getActualTypeArguments();
            } else {
                return null;
            }
        } else {
            // Walks up from childType, replacing each level's superclass arguments with the
            // previous level's by position, so snapshot ends up as the arguments passed to
            // declaringClass. Example: Child extends Mid<String>, Mid<T> extends Base<List<T>>:
            // the first pass gives [String], the second rewrites [List<T>] to [List<String>], then
            // the loop stops at Base.
            Class<?> parent = childType;
            snapshot        = null;
            while (parent != null && parent != Object.class && parent != declaringClass) {
                Type parentType = parent.getGenericSuperclass();
                if (parentType instanceof ParameterizedType) {
                    Type[] parentArgs = ((ParameterizedType) parentType).getActualTypeArguments();
                    // On the first pass snapshot is null, so nothing is replaced and the raw
                    // arguments are kept as the next snapshot.
                    resolveTypeArguments(parentArgs, parent.getTypeParameters(), snapshot);
                    snapshot = parentArgs;
                }
                parent = parent.getSuperclass();
            }
        }
        if (snapshot != null && declaringClass != null) {
            TypeVariable[] typeVariables = declaringClass.getTypeParameters();
            int index = -1;
            // The variable's position in its declaring class's parameter list picks the matching
            // argument; for Base<X> and x = X this is index 0, giving List<String> in the example
            // above.
            for (int i = 0; i < typeVariables.length; ++i) {
                if (x.equals(typeVariables[i])) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                return snapshot[index];
            }
        }
        return null;
    }

    /**
     * 把ParameterizedType的泛型变量从snapshot中确定下来
     */
    private static boolean resolveTypeArguments(Type[] actualTypeArguments, final TypeVariable[] typeVariables,
                                                Type[] snapshot) {
        // Without a snapshot or variables there is nothing to map from, so the array is left
        // untouched and false is returned.
        if (snapshot == null || typeVariables.length == 0) {
            return false;
        }
        boolean found = false;
        // Rewrites actualTypeArguments in place: a variable equal to typeVariables[k] becomes
        // snapshot[k], and a nested parameterized argument is rebuilt only when something inside
        // it changed. Example: variables [T], snapshot [String], arguments [Map<String,T>] become
        // [Map<String,String>].
        for (int i = 0; i < actualTypeArguments.length; ++i) {
            Type argType = actualTypeArguments[i];
            if (argType instanceof ParameterizedType) {
                ParameterizedType ptype       = (ParameterizedType) argType;
                Type[]            pactualArgs = ptype.getActualTypeArguments();
                if (resolveTypeArguments(pactualArgs, typeVariables, snapshot)) {
                    actualTypeArguments[i] = com.alibaba.fastjson.u1a52.ᑡ(
                            new ParameterizedTypeImpl(pactualArgs, ptype.getOwnerType(), ptype.getRawType()));
                    found = true;
                }
            } else {
                if (argType instanceof TypeVariable) {
                    for (int k = 0; k < typeVariables.length; ++k) {
                        if (argType.equals(typeVariables[k])) {
                            actualTypeArguments[i] = snapshot[k];
                            found                  = true;
                        }
                    }
                }
            }
        }
        return found;
    }

    private long computeNameHash(String name, JSONField fieldAnno) {
        // Uses hashAnnotatedName when the annotation supplies a non-empty name, else
        // hashFieldName.
        if (fieldAnno != null && fieldAnno.name().length() != 0) {
            return TypeUtils.hashAnnotatedName(name);
        } else {
            return TypeUtils.hashFieldName(name);
        }
    }

    /**
     * 替换ParameterizedType的泛型变量,（比如Map<K,V> -> Map<String,Object>）
     */
    private static boolean replaceTypeVariables(final Type[] actualTypeArguments,
                                                final Map<TypeVariable, Type> context) {
        // Same in-place rewrite as resolveTypeArguments but keyed by the map; variables absent
        // from the map stay as they are, and a null or empty map changes nothing.
        if (context == null || context.size() == 0) {
            return false;
        }
        boolean found = false;
        for (int i = 0; i < actualTypeArguments.length; i++) {
            Type argType = actualTypeArguments[i];
            if (argType instanceof ParameterizedType) {
                ParameterizedType ptype       = (ParameterizedType) argType;
                Type[]            pactualArgs = ptype.getActualTypeArguments();
                if (replaceTypeVariables(pactualArgs, context)) {
                    actualTypeArguments[i] = com.alibaba.fastjson.u1a52.ᑡ(
                            new ParameterizedTypeImpl(pactualArgs, ptype.getOwnerType(), ptype.getRawType()));
                    found = true;
                }
            } else {
                if (argType instanceof TypeVariable && context.containsKey(argType)) {
                    actualTypeArguments[i] = context.get(argType);
                    found                  = true;
                }
            }
        }
        return found;
    }

    public static Type resolveGenericType(final Class<?> childType, final Type declaredType, Type snapshot,
                                          Map<TypeVariable, Type> context) {
        // Without a child or declared type there is nothing to resolve against, so the input type
        // comes back as is.
        if (childType == null || declaredType == null) {
            return snapshot;
        }
        // For T[] the component is resolved; if it changed, the result is the class of an array of
        // the component's raw class, e.g. String[].class when T resolves to String. The
        // zero-length array exists only to obtain that class.
        if (snapshot instanceof GenericArrayType) {
            Type componentType      = ((GenericArrayType) snapshot).getGenericComponentType();
            Type newComponentType   = resolveGenericType(childType, declaredType, componentType, context);
            if (componentType != newComponentType) {
                Class<?> newComponentClass = TypeUtils.getRawClass(newComponentType);
                return Array.newInstance(newComponentClass, 0).getClass();
            }
            return snapshot;
        }

        // Further resolution needs declaredType to pass TypeUtils.isGenericParamType; otherwise
        // the input comes back unchanged.
        if (!TypeUtils.isGenericParamType(declaredType)) {
            return snapshot;
        }

        // A bare variable is matched by name against the type parameters of the raw class of
        // TypeUtils.getGenericParamType(declaredType), and the argument at the same position is
        // returned; if no name matches, the variable itself is returned at the end.
        if (snapshot instanceof TypeVariable) {
            ParameterizedType parentParameterizedType = (ParameterizedType) TypeUtils.getGenericParamType(declaredType);

            Class          parentClass            = TypeUtils.getRawClass(parentParameterizedType);
            TypeVariable   typeVariable           = (TypeVariable) snapshot;
            TypeVariable[] parentTypeVariableList = parentClass.getTypeParameters();

            for (int i = 0; i < parentTypeVariableList.length; ++i) {
                if (parentTypeVariableList[i].getName().equals(typeVariable.getName())) {
                    return parentParameterizedType.getActualTypeArguments()[i];
                }
            }
        }

        // For a parameterized type the map is tried first; only if it replaced nothing are the
        // variables filled from declared or superclass arguments.
        if (snapshot instanceof ParameterizedType) {
            ParameterizedType parameterizedType    = (ParameterizedType) snapshot;
            Type[]            actualTypeArguments  = parameterizedType.getActualTypeArguments();
            boolean           changed              = replaceTypeVariables(actualTypeArguments, context); // 替换ParemterizedType泛型变量(参数里面)
            if (!changed) { // 如果没有替换(Map<K,V> -> Map<String,Object>)，就直接填充参数
                ParameterizedType declaredParameterizedType;
                TypeVariable[]    parentTypeVariableList;
                // Picks which type parameters the arguments belong to: a parameterized
                // declaredType pairs with childType's own parameters, otherwise a parameterized
                // generic superclass pairs with the superclass's parameters.
                if (declaredType instanceof ParameterizedType) {
                    declaredParameterizedType = (ParameterizedType) declaredType;
                    parentTypeVariableList    = childType.getTypeParameters();
                } else {
                    if (childType.getGenericSuperclass() instanceof ParameterizedType) {
                        declaredParameterizedType = (ParameterizedType) childType.getGenericSuperclass();
                        parentTypeVariableList    = childType.getSuperclass().getTypeParameters();
                    } else {
                        declaredParameterizedType = parameterizedType;
                        parentTypeVariableList    = declaredType.getClass().getTypeParameters();
                    }
                }
                changed = resolveTypeArguments(actualTypeArguments, parentTypeVariableList,
                        declaredParameterizedType.getActualTypeArguments());
            }
            // A rebuilt type keeps the original owner and raw type with the rewritten arguments;
            // unchanged input comes back as the same object, which the constructor compares by
            // identity.
            if (changed) {
                return com.alibaba.fastjson.u1a52.ᑡ(
                        new ParameterizedTypeImpl(actualTypeArguments, parameterizedType.getOwnerType(),
                                parameterizedType.getRawType()));
            } else {
                return snapshot;
            }
        }
        return snapshot;
    }

    public FieldInfo(String name, Class<?> declaringClass, Class<?> fieldType, final Type fieldTypeSnapshot,
                     Field field, int ordinal, int serialzeFeatures, int parserFeatures){
        // Field-only form: the given class and type are stored as is with no generic resolution,
        // and label, format, alternate names and the read-only, direct-string and unwrapped flags
        // take their defaults.
        if (ordinal < 0) ordinal = 0;

        this.name           = name;
        this.declaringClass = declaringClass;
        this.fieldClass     = fieldType;
        this.fieldType      = fieldTypeSnapshot;
        this.method         = null;
        this.field          = field;
        this.ordinal        = ordinal;
        this.features       = serialzeFeatures;
        this.parserFeatures = parserFeatures;
        this.enumType       = fieldType.isEnum();

        if (field != null){
            int modifiers = field.getModifiers();
            this.transientField = Modifier.isTransient(modifiers);
        } else {
            this.transientField = false;
        }
        // buildNameChars reads this.name, so the name must be assigned first.
        this.nameChars = buildNameChars();
        if (field != null) {
            TypeUtils.setAccessible(field);
        }
        this.label                  = "";
        // Only the field's annotation is read here; this form has no method annotation.
        this.fieldAnnotation        = field == null ? null : TypeUtils.getAnnotation(field, JSONField.class);
        this.methodAnnotation       = null;
        this.readOnly               = false;
        this.stringDirect           = false;
        this.unwrapped              = false;
        this.format                 = null;
        this.alternateNames         = new String[0];
        this.nameHashCode           = computeNameHash(name, fieldAnnotation);
    }

    public FieldInfo(String name, Method method, Field field, Class<?> clazz, final Type fieldTypeSnapshot,
                     int ordinal, int serialzeFeatures, int parserFeatures, JSONField fieldAnnotation,
                     JSONField methodAnnotation, String label) {
        // Delegates with no type-variable map, so only declared-type arguments resolve generics.
        this(name, method, field, clazz, fieldTypeSnapshot, ordinal, serialzeFeatures, parserFeatures, fieldAnnotation,
                methodAnnotation, label, null);
    }

    public FieldInfo(String name, Method method, Field field, Class<?> clazz, final Type fieldTypeSnapshot,
                     int ordinal, int serialzeFeatures, int parserFeatures, JSONField fieldAnnotation,
                     JSONField methodAnnotation, String label, Map<TypeVariable, Type> genericInfo) {
        if (field != null) {
            String fieldName = field.getName();
            if (fieldName.equals(name)) {
                name = fieldName;
            }
        }
        if (ordinal < 0) {
            ordinal = 0;
        }

        this.name           = name;
        this.method         = method;
        this.field          = field;
        this.ordinal        = ordinal;
        this.features       = serialzeFeatures;
        this.parserFeatures = parserFeatures;
        this.fieldAnnotation = fieldAnnotation;
        this.methodAnnotation = methodAnnotation;
        if (field != null) {
            final int modifiers = field.getModifiers();
            // The property counts as transient if the field is transient or TypeUtils reports the
            // method as transient.
            this.transientField = java.lang.reflect.Modifier.isTransient(modifiers)
                    || TypeUtils.isTransient(method);
        } else {
            this.transientField = TypeUtils.isTransient(method);
        }

        if (label != null && label.length() > 0) {
            this.label = label;
        } else {
            this.label = "";
        }
        // The field annotation wins over the method annotation; it is fetched here because the
        // hash and the options below depend on it.
        JSONField annotation    = getAnnotation();
        this.nameHashCode       = computeNameHash(this.name, annotation);
        String format           = null;
        boolean jsonDirect      = false;
        if (annotation != null) {
            format = annotation.format();
            // A blank format such as "  " is stored as null, so getFormat never returns a
            // whitespace-only string.
            if (format.trim().length() == 0)
                format = null;
            jsonDirect      = annotation.jsonDirect();
            this.unwrapped  = annotation.unwrapped();
            alternateNames  = annotation.alternateNames();
        } else {
            unwrapped       = false;
            alternateNames  = new String[0];
        }
        this.format = format;
        this.nameChars = buildNameChars();
        if (method != null) {
            TypeUtils.setAccessible(method);
        }
        if (field != null) {
            TypeUtils.setAccessible(field);
        }
        Class<?>         fieldClass;
        final Type       fieldType;
        final boolean    readOnly;

        // The method's shape decides its role: one parameter makes it a setter typed by that
        // parameter, (String, Object) makes both class and type String, and anything else is
        // treated as a read-only getter typed by its return type.
        if (method != null) {
            Class<?>[] types = method.getParameterTypes();
            if (types.length == 1) {
                fieldClass  = types[0];
                fieldType   = method.getGenericParameterTypes()[0];
                readOnly    = false;
            } else if (types.length == 2
                    && types[0] == String.class
                    && types[1] == Object.class) {
                fieldClass     = types[0];
                fieldType   = fieldClass;
                readOnly    = false;
            } else {
                fieldClass  = method.getReturnType();
                fieldType   = method.getGenericReturnType();
                readOnly    = true;
            }
            this.declaringClass = method.getDeclaringClass();
        } else {
            // With no method the field must be present; a final field counts as read-only.
            fieldClass          = field.getType();
            fieldType           = field.getGenericType();
            this.declaringClass = field.getDeclaringClass();
            readOnly            = Modifier.isFinal(field.getModifiers());
        }
        this.readOnly = readOnly;

        this.stringDirect     = jsonDirect && fieldClass == String.class;
        // A property typed by a bare variable that erases to Object is resolved through the owner
        // class; on success the type fields are set and the constructor returns early, skipping
        // the generic resolution below.
        if (clazz != null
                && fieldClass == Object.class
                && fieldType instanceof TypeVariable) {
            Type ownerFieldType = resolveTypeVariable(clazz, fieldTypeSnapshot, (TypeVariable) fieldType);
            if (ownerFieldType != null) {
                this.fieldClass  = TypeUtils.getRawClass(ownerFieldType);
                this.fieldType   = ownerFieldType;
                this.enumType   = this.fieldClass.isEnum();
                return;
            }
        }
        // Non-class types are resolved against fieldTypeSnapshot, or clazz when no snapshot is
        // given; fieldClass becomes the raw class only when the result differs and is
        // parameterized or a class, so an unresolved variable keeps the class found above.
        Type snapshot = fieldType;
        if (!(fieldType instanceof Class)) {
            snapshot = resolveGenericType(clazz, fieldTypeSnapshot == null ? clazz : fieldTypeSnapshot, fieldType,
                    genericInfo);
            if (snapshot != fieldType) {
                if (snapshot instanceof ParameterizedType) {
                    fieldClass  = TypeUtils.getRawClass(snapshot);
                } else if (snapshot instanceof Class) {
                    fieldClass  = TypeUtils.getRawClass(snapshot);
                }
            }
        }
        this.fieldType  = snapshot;
        this.fieldClass = fieldClass;
        this.enumType   = fieldClass.isEnum();
    }

    public String toString() {
        return this.name;
    }

    public Member getMember() {
        // Prefers the method when both exist, matching getValue and setValue.
        if (method != null) {
            return method;
        }
        return field;
    }

    public JSONField getAnnotation() {
        if (this.fieldAnnotation != null) {
            return this.fieldAnnotation;
        }
        
        return this.methodAnnotation;
    }

    public void setValue(Object object, Object value) throws IllegalAccessException, InvocationTargetException {
        // The method gets value as its only argument; without a method the field is written
        // directly.
        if (method != null) {
            method.invoke(object, value);
        } else {
            field.set(object, value);
        }
    }

    public int compareTo(FieldInfo o) {
        // A bridge method sorts before a non-bridge method of the same name, ahead of every other
        // rule.
        if (o.method != null
                && this.method != null
                && o.method.isBridge()
                && !this.method.isBridge()
                && o.method.getName().equals(this.method.getName())) {
            return 1;
        }

        // Lower ordinal first, then name.
        if (this.ordinal < o.ordinal) {
            return -1;
        }
        
        if (this.ordinal > o.ordinal) {
            return 1;
        }
        
        int result = this.name.compareTo(o.name);
        if (result != 0) {
            return result;
        }

        Class<?> left = this.getDeclaringClass();
        Class<?> right = o.getDeclaringClass();

        // When the property's declaring class is a supertype of the other's, it sorts first.
        if (left != null && right != null && left != right) {
            if (left.isAssignableFrom(right)) {
                return -1;
            }

            if (right.isAssignableFrom(left)) {
                return 1;
            }
        }

        // A property counts as plain field when a field exists and its type is still the property
        // class; such entries sort after the others.
        boolean leftPublicField     = this.field != null && this.field.getType() == this.fieldClass;
        boolean rightPublicField    = o.field != null && o.field.getType() == o.fieldClass;
        if (leftPublicField && !rightPublicField) {
            return 1;
        } else if (rightPublicField && !leftPublicField) {
            return -1;
        }
        
        // Example, all else equal: int against Integer puts int first as primitive; Integer
        // against a non-java class puts Integer first because its name starts with java.
        if (o.fieldClass.isPrimitive() && !this.fieldClass.isPrimitive()) {
            return 1;
        } else if (this.fieldClass.isPrimitive() && !o.fieldClass.isPrimitive()) {
            return -1;
        }
        
        if (o.fieldClass.getName().startsWith("java.") && !this.fieldClass.getName().startsWith("java.")) {
            return 1;
        } else if (fieldClass.getName().startsWith("java.") && !o.fieldClass.getName().startsWith("java.")) {
            return -1;
        }
        
        return this.fieldClass.getName().compareTo(o.fieldClass.getName());
    }

    public String getFormat() {
        return format;
    }

    protected Class<?> getDeclaringClass() {
        // Reads the member's class on each call; null only when both method and field are null.
        if (this.method != null) {
            return this.method.getDeclaringClass();
        }
        
        if (this.field != null) {
            return this.field.getDeclaringClass();
        }

        return null;
    }

    public Object getValue(Object object) throws IllegalAccessException, InvocationTargetException {
        if (method != null) {
            // A getter is invoked with no arguments.
            return method.invoke(object);
        } else {
            return field.get(object);
        }
    }

    public void setAccessible() throws SecurityException {
        // Only one member is made accessible: the method when present, else the field.
        if (this.method != null) {
            TypeUtils.setAccessible(this.method);
        } else {
            TypeUtils.setAccessible(this.field);
        }
    }

    /**
     * 生成 "name": 形式的字符数组
     */
    protected char[] buildNameChars() {
        // Needs a non-null name; for the name id the result has length 5: quote, i, d, quote,
        // colon.
        int      nameLen    = this.name.length();
        char[]   result     = new char[nameLen + 3];
        this.name.getChars(0, this.name.length(), result, 1);
        result[0] = '"';
        result[nameLen + 1] = '"';
        result[nameLen + 2] = ':';
        return result;
    }
}
