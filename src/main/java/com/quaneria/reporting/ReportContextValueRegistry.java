package com.quaneria.reporting;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Rapor bağlam sabitlerinin kayıt defteri: bir sağlayıcı bir isim altında kaydedilir, değer
 * istendiğinde sağlayıcıdan alınır.
 */
public class ReportContextValueRegistry {

	public static final ReportContextValueRegistry INSTANCE = new ReportContextValueRegistry();

	private final Map<String, Function<IProgressMonitor, Object>> m_Providers = new ConcurrentHashMap<>();

	/**
	 * Sağlayıcıyı verilen isim altında kaydeder; null sağlayıcı kaydı siler.
	 */
	public void register(String name, Function<IProgressMonitor, Object> provider) {
		if (provider != null) {
			m_Providers.put(name, provider);
		} else {
			m_Providers.remove(name);
		}
	}

	/**
	 * İsim altında kayıtlı sağlayıcının değeri; kayıt yoksa null.
	 */
	public Object getValue(IProgressMonitor monitor, String name) {
		Function<IProgressMonitor, Object> provider = name != null ? m_Providers.get(name) : null;
		return provider != null ? provider.apply(monitor) : null;
	}

}
