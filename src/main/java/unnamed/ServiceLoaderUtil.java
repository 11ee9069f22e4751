/*
 * Finds implementation class names listed in META-INF/services files for a given interface and
 * instantiates each through its no-argument constructor. loadServices gathers names from every
 * matching resource URL with readServiceFile, then loads and creates the classes, leaving out any
 * that fail. URLs already read are kept in a static set shared by all calls, so later calls skip
 * those files.
 */
package unnamed;

import com.alibaba.fastjson.util.IOUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

public class ServiceLoaderUtil {

	private static final Set<String> loadedUrls = new HashSet<String>();
	
	public static <T> Set<T> loadServices(Class<T> clazz, ClassLoader classLoader) {
		if (classLoader == null) {
			return Collections.emptySet();
		}
		Set<T> services = new HashSet<T>();

		String META_INF_SERVICES = "META-INF/services/";
		final String fullName = META_INF_SERVICES + clazz.getName();
		Set<String> names = new HashSet<String>();
		try {
			Enumeration<URL> f = classLoader.getResources(fullName);
			while (f.hasMoreElements()) {
				URL url = f.nextElement();
				if (loadedUrls.contains(url.toString())) {//已加载过该服务，则不需要再加载
					continue;
				}
				// The URL is marked only after its file is read; if reading throws, the outer
				// catch ends the loop and the URLs after it are not visited in this call.
				readServiceFile(url, names);
				loadedUrls.add(url.toString());
			}
		} catch (Throwable t) {
		}
		for(String className : names){
			try {
				Class<?> cls =  classLoader.loadClass(className);
				// A class that cannot be loaded or constructed throws here and is left out of the
				// returned set.
				T service = (T) cls.newInstance();
				services.add(service);
			} catch (Exception e) {
			}
		}
		return services;
	}

	public static void readServiceFile(URL url, Set<String> names) throws IOException {
		InputStream in=null;
		BufferedReader reader=null;
		try {
			in = url.openStream();
			reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Text after '#' is a comment: the line "a.b.Impl # note" yields "a.b.Impl", and
				// blank or comment-only lines add nothing.
				int n = line.indexOf('#');
				if (n >= 0) {
					line = line.substring(0, n);
				}
				line = line.trim();
				if (line.length() == 0) {
					continue;
				}
				names.add(line);
			}
		}finally{
			// Reader first, then the stream, both in finally so they close even when a read
			// throws.
			IOUtils.close(reader);
			IOUtils.close(in);
		}
	}
}
