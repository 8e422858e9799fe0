/*
 * Exercises ReportDataSourceWrapper, which checks filter paths against the data source before
 * adding filters to the wrapped ReportObjectDataSource, and the filter context a scriptlet builds
 * over those filters. wrap gives every wrapper the same runtime info: one custom aggregate field
 * sumAmount and one formula field total, with errors sent to a console that records them. The
 * beans Sale, Customer and SaleView supply the property types. The tests cover which filters are
 * kept, how parent filters are renamed or excluded, the order of type lookups and how
 * comma-separated filter text is parsed.
 */
package com.quaneria.entity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.quaneria.base.filter.BasicFilter;
import com.quaneria.base.filter.IFilterCondition;
import com.quaneria.base.interfaces.FormulaField;
import com.quaneria.designer.report.ReportObjectDataSource;
import com.quaneria.designer.report.ReportScriptletBase;
import com.quaneria.designer.report.model.ReportDSField;
import com.quaneria.designer.report.model.ReportDataSource;
import com.quaneria.designer.report.model.ReportFormulaField;
import com.quaneria.orlang.common.IScriptConsole;
import com.quaneria.reporting.IReportFilterContainer;
import com.quaneria.scripting.DataFilterContainerBase.FilterProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class DataSourceFilterTest {

	/**
	 * Sale's amount is BigDecimal, and customer.city resolves to String through Customer's getter.
	 */
	public static class Customer {
		public String getCity() { return "Ankara"; }
	}

	public static class Sale {
		public String getName() { return "a"; }
		public BigDecimal getAmount() { return BigDecimal.TEN; }
		public Customer getCustomer() { return new Customer(); }
	}

	/**
	 * Same amount property typed Double, used as the source schema class in schemaLookupOrder.
	 */
	public static class SaleView {
		public Double getAmount() { return 10d; }
	}

	/**
	 * Keeps only errors; println output is dropped.
	 */
	static class Console implements IScriptConsole {
		final List<String> errors = new ArrayList<>();
		public void error(String message) { errors.add(message); }
		public void println(String message) { }
	}

	final Console console = new Console();
	/**
	 * Shared by wrap and the scriptlet tests, so both see the same custom and formula fields.
	 */
	final ReportRuntimeInfo info = new ReportRuntimeInfo();

	ReportDataSourceWrapper wrap(ReportObjectDataSource ds) {
		ReportDSField aggregate = new ReportDSField();
		aggregate.setAlias("sumAmount");
		ReportDataSource custom = new ReportDataSource();
		custom.setFields(new ArrayList<>(List.of(aggregate)));
		ReportFormulaField total = new ReportFormulaField();
		total.setAlias("total");
		info.setCustomDS(custom);
		info.setFormulaFields(new FormulaField[] { total });
		ReportDataSourceWrapper wrapper = new ReportDataSourceWrapper(null, console);
		wrapper.setDS(ds);
		wrapper.setRuntimeInfo(info);
		return wrapper;
	}

	ReportObjectDataSource filteredSource() {
		ReportObjectDataSource ds = new ReportObjectDataSource(null, List.of(new Sale(), new Sale()));
		ReportDataSourceWrapper wrapper = wrap(ds);
		// Five filters: a plain property, a nested path, a formula field, the aggregate sumAmount
		// and the unknown nosuch.
		wrapper.addFilter("amount", ">", new BigDecimal(5));
		wrapper.addFilter("customer.city", "=", "Ankara");
		wrapper.addFilter("formula.total", ">", 1);
		wrapper.addFilter(new BasicFilter("sumAmount", 4, 2));
		wrapper.addFilter("nosuch", "=", "x");
		// Returns the data source rather than the wrapper, so the tests inspect the filters as
		// stored.
		return ds;
	}

	static String[] paths(IFilterCondition[] filters) {
		// Reduces each filter to its first property path for comparison.
		return Arrays.stream(filters).map(f -> f.getProperties()[0]).toArray(String[]::new);
	}

	@Test
	void scriptFiltersTheDataSource() {
		ReportObjectDataSource ds = filteredSource();

		// All five are stored in call order, although the aggregate and the unknown property each
		// log one error.
		assertArrayEquals(new String[] { "amount", "customer.city", "formula.total", "sumAmount", "nosuch" },
				paths(ds.getFilters()));
		assertEquals(List.of("addFilter: sumAmount bir toplam (aggregate) alanıdır, filtrelenemez.",
				"createFilter: nosuch özelliği veri kaynağında bulunamadı."), console.errors);
	}

	@Test
	void scriptReadsAndMapsParentFilters() {
		ReportScriptletBase scriptlet = new ReportScriptletBase();
		scriptlet.setDataSource(filteredSource(), info, null);
		IReportFilterContainer context = scriptlet.getFilterContext();

		assertEquals(5, context.getAllFilters().length);
		// mapFilters keeps only filters under customer and renames that prefix, so customer.city
		// becomes client.city.
		assertArrayEquals(new String[] { "client.city" }, paths(context.mapFilters("customer", "client")));
		assertArrayEquals(new String[] { "parent.reference" }, paths(context.subFilters("", "parent", null)));
	}

	@Test
	void filterContextExcludes() {
		ReportScriptletBase scriptlet = new ReportScriptletBase();
		scriptlet.setDataSource(filteredSource(), info, null);
		IReportFilterContainer context = scriptlet.getFilterContext();

		assertArrayEquals(new String[] { "customer.city", "formula.total", "sumAmount" },
				paths(context.getAllFilters("amount, nosuch")));
		// Excluding customer.city from the filters under customer leaves none.
		assertArrayEquals(new String[0], paths(context.getFilters("customer", "customer.city")));
	}

	@Test
	void schemaLookupOrder() {
		// The overrides show the lookup order. The source's own getPropertyType comes first, so
		// name gives Long. The schema class comes next, so amount gives Double rather than Sale's
		// BigDecimal. The bean class comes last, so customer.city gives String, because SaleView
		// has no customer.
		ReportDataSourceWrapper wrapper = wrap(new ReportObjectDataSource(Sale.class, List.of()) {
			@Override
			public Class<?> getSourceSchemaClass() { return SaleView.class; }

			@Override
			public Class<?> getPropertyType(String propertyCode) { return "name".equals(propertyCode) ? Long.class : null; }
		});

		assertEquals(Long.class, wrapper.getRegularField("name"));
		assertEquals(Double.class, wrapper.getRegularField("amount"));
		assertEquals(String.class, wrapper.getRegularField("customer.city"));
		assertNull(wrapper.getRegularField("nosuch"));
		wrapper.addFilter(new BasicFilter("nosuch", 0, "x"));
		assertEquals(List.of("addFilter: nosuch özelliği veri kaynağında bulunamadı."), console.errors);
	}

	@Test
	void filterTextRules() {
		ReportDataSourceWrapper wrapper = wrap(new ReportObjectDataSource(Sale.class, List.of()));

		// Paths are trimmed around commas. amount's BigDecimal differs from the String of the two
		// earlier paths, which logs an error, and PropType still ends up BigDecimal.
		FilterProperty mixed = wrapper.processFilterPropertyInternal("name, customer.city ,amount", false);
		assertArrayEquals(new String[] { "name", "customer.city", "amount" }, mixed.Properties);
		assertEquals(BigDecimal.class, mixed.PropType);
		assertEquals(List.of("createFilter: amount özelliğinin tipi önceki filtre özelliklerinin tipinden farklı."),
				console.errors);

		console.errors.clear();
		// With true as the second argument, an unknown path and the aggregate sumAmount are kept
		// as written without any error.
		FilterProperty silent = wrapper.processFilterPropertyInternal("nosuch,amount", true);
		assertArrayEquals(new String[] { "nosuch", "amount" }, silent.Properties);
		assertArrayEquals(new String[] { "sumAmount" }, wrapper.processFilterPropertyInternal("sumAmount", true).Properties);
		assertEquals(List.of(), console.errors);

		// A known formula field is kept with no property type; an unknown formula name logs an
		// error.
		FilterProperty formula = wrapper.processFilterPropertyInternal("formula.total", false);
		assertArrayEquals(new String[] { "formula.total" }, formula.Properties);
		assertNull(formula.PropType);
		wrapper.processFilterPropertyInternal("formula.nosuch", false);
		assertEquals(List.of("createFilter: formula.nosuch özelliği veri kaynağında bulunamadı."), console.errors);
	}
}
