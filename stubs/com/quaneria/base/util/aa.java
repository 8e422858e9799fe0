// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

/**
 * Casting, keys and serialization helpers.
 */
public class aa {

	/** The object as the class, or null when it is not one. */
	@SuppressWarnings("unchecked")
	public static <T> T as(Object obj, Class<T> cls) {
		return cls != null && cls.isInstance(obj) ? (T) obj : null;
	}

	/** The key of a schema class and its sub type. */
	public static String resolveAuthKeyBase(Class<?> cls, String name, int type) {
		return makeAuthKey(cls != null ? cls.getName() : name, type);
	}

	public static String makeAuthKey(String name, int type) {
		return name + "#" + type;
	}

	/** Java serialization, gzip, then Base64. */
	public static String serializeToZipString(Serializable obj) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(bytes))) {
			out.writeObject(obj);
		}
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}
}
