/*
 * Class loader that answers a fixed list of fastjson and helper classes from a static
 * name-to-class map and hands every other name to its parent. The map is filled once in a static
 * initializer, keyed by each class's getName(). The no-argument constructor takes the thread's
 * context class loader as parent when it can load fastjson's u1461 class, and otherwise takes the
 * loader of u1461. defineClass2 defines classes from bytes under this class's own protection
 * domain, and isExternalClass tells whether a class came from a loader outside this loader's
 * parent chain.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.alibaba.fastjson.JSONPathException;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.ProtectionDomain;
import java.util.HashMap;
import java.util.Map;

public class WhitelistClassLoader extends ClassLoader {
    /**
     * Filled only by the static initializer and only read afterwards; every instance shares it.
     */
    private static Map<String, Class<?>> classMap = new HashMap<String, Class<?>>();

    private static ProtectionDomain protectionDomain;

    static {
        // Read inside a privileged block, so the call runs with this class's own permissions
        // rather than those of the code that first triggered loading.
        protectionDomain = AccessController.doPrivileged(new PrivilegedAction<ProtectionDomain>() {

            public ProtectionDomain run() {
                return WhitelistClassLoader.class.getProtectionDomain();
            }
        });
    }

    static {
        Class<?>[] classes = new Class<?>[] {
                com.alibaba.fastjson.u1461.class,
                JSONObject.class,
                JSONArray.class,
                JSONPath.class,
                com.alibaba.fastjson.u1ec4.class,
                JSONException.class,
                JSONPathException.class,
                com.alibaba.fastjson.u11cb.class,
                com.alibaba.fastjson.u20ba.class,
                com.alibaba.fastjson.u1d2c.class,
                com.alibaba.fastjson.u1a52.class,
                FieldInfo.class,
                TypeUtils.class,
                IoUtils.class,
                ClassHelper.class,
                ParameterizedTypeImpl.class,
                ListDeserializer.class,
                com.alibaba.fastjson.serializer.u1a01.class,
                com.alibaba.fastjson.serializer.u1193.class,
                com.alibaba.fastjson.serializer.u1123.class,
                com.alibaba.fastjson.serializer.u133a.class,
                com.alibaba.fastjson.serializer.u154a.class,
                com.alibaba.fastjson.serializer.u13f9.class,
                com.alibaba.fastjson.serializer.u1d13.class,
                com.alibaba.fastjson.serializer.u1e6a.class,
                com.alibaba.fastjson.serializer.u1124.class,
                com.alibaba.fastjson.serializer.u1919.class,
                com.alibaba.fastjson.serializer.u1f6b.class,
                com.alibaba.fastjson.serializer.u1694.class,
                com.alibaba.fastjson.serializer.u1b49.class,
                com.alibaba.fastjson.serializer.u14c7.class,
                com.alibaba.fastjson.serializer.u1f79.class,
                com.alibaba.fastjson.serializer.u1d16.class,
                SerializerFeature.class,
                com.alibaba.fastjson.serializer.ud07.class,
                com.alibaba.fastjson.serializer.u15b5.class,
                com.alibaba.fastjson.serializer.u1838.class,
                TypeHelper.class,
                com.alibaba.fastjson.parser.u1576.class,
                com.alibaba.fastjson.parser.u1461.class,
                com.alibaba.fastjson.parser.u1ec4.class,
                com.alibaba.fastjson.parser.u1f6b.class,
                com.alibaba.fastjson.parser.u1a52.class,
                com.alibaba.fastjson.parser.u1d2c.class,
                com.alibaba.fastjson.parser.u2162.class,
                Feature.class,
                com.alibaba.fastjson.parser.u20ba.class,
                com.alibaba.fastjson.parser.u11cb.class,
                TypeSetProvider.class,
                ObjectDeserializer.class,
                MapDeserializer.class,
                ObjectWriter.class,
                TypeResolver2.class,
                com.alibaba.fastjson.serializer.u15f8.class,
                FieldDeserializer.class,
                ParameterHolder.class
        };

        for (Class<?> clazz : classes) {
            // Keys are getName() binary names, so loadClass must be asked with the same form, e.g.
            // Outer$Inner for a nested class.
            classMap.put(clazz.getName(), clazz);
        }
    }

    public WhitelistClassLoader() {
        super(pickContextClassLoader());
    }

    public WhitelistClassLoader(ClassLoader parent) {
        super(parent);
    }

    static ClassLoader pickContextClassLoader() {
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        // The context loader is taken only if it can load u1461; a ClassNotFoundException falls
        // through to the fallback below.
        if (contextClassLoader != null) {
            try {
                contextClassLoader.loadClass(com.alibaba.fastjson.u1461.class.getName());
                return contextClassLoader;
            } catch (ClassNotFoundException e) {
            }
        }
        return com.alibaba.fastjson.u1461.class.getClassLoader();
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Names on the list return the preloaded class at once without asking the parent, and the
        // resolve flag is not applied to them.
        Class<?> clasx = classMap.get(name);
        if (clasx != null) {
            return clasx;
        }

        try {
            // Any other name follows the normal parent-first delegation, and a
            // ClassNotFoundException propagates unchanged to the caller.
            return super.loadClass(name, resolve);
        } catch (ClassNotFoundException ex) {
            throw ex;
        }
    }

    public Class<?> defineClass2(String name, byte[] b, int off, int len) throws ClassFormatError {
        // Uses bytes b[off] to b[off+len-1]; the new class gets this loader as its defining loader
        // and the protection domain captured when this class was initialized.
        return this.defineClass(name, b, off, len, protectionDomain);
    }

    public boolean isExternalClass(Class<?> clazz) {
        ClassLoader classLoader = clazz.getClassLoader();
        // A null loader means the bootstrap loader, so core platform classes count as internal.
        if (classLoader == null) {
            return false;
        }

        ClassLoader current = this;
        // Walks from this loader up through each parent; a class loaded by any of them counts as
        // internal.
        while (current != null) {
            if (current == classLoader) {
                return false;
            }
            current = current.getParent();
        }

        // Reached only when the class's loader is neither this loader nor any ancestor, e.g. a
        // sibling loader.
        return true;
    }
}
