/*
 * Turns a script-built DynamicSubreportTable into a compiled JasperReports report at fill time.
 * The constructor writes two expressions into the subreport element that call back into the report
 * scriptlet. During fill, report() lets the scriptlet build the table and rows, and design() lays
 * out a JasperDesign with one text field per column in a single detail band, plus optional title,
 * summary and column header bands. Helper methods map caption, padding and color settings onto
 * element properties. A column's padding overrides the table's padding per side.
 */
package com.quaneria.reporting.ds;

import com.quaneria.base.string.ae;
import com.quaneria.designer.report.ReportScriptletBase;

import java.awt.Color;
import java.util.Collections;
import java.util.List;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRLineBox;
import net.sf.jasperreports.engine.JRSubreport;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignConditionalStyle;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignField;
import net.sf.jasperreports.engine.design.JRDesignSection;
import net.sf.jasperreports.engine.design.JRDesignStaticText;
import net.sf.jasperreports.engine.design.JRDesignStyle;
import net.sf.jasperreports.engine.design.JRDesignSubreport;
import net.sf.jasperreports.engine.design.JRDesignTextElement;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.HorizontalTextAlignEnum;
import net.sf.jasperreports.engine.type.ModeEnum;
import net.sf.jasperreports.engine.type.StretchTypeEnum;
import net.sf.jasperreports.engine.type.TextAdjustEnum;
import net.sf.jasperreports.engine.type.WhenNoDataTypeEnum;
import net.sf.jasperreports.engine.util.JRColorUtil;

/**
 * Betiğin subReportTable(id) ile tarif ettiği tabloyu basan alt rapor. JRXML'de:
 * subreportExpression {@code JRFillDynamicSubreport.report(scriptlet, "id")}, dataSourceExpression
 * {@code scriptlet.existingSubReportDynamicDS("id")}; {@code new JRFillDynamicSubreport("id")} ikisini
 * kurulu getirir. Bir sütun colSpan kez width genişliğindedir.
 */
public class JRFillDynamicSubreport extends JRDesignSubreport implements JRSubreport
{
	private static final long serialVersionUID = 1L;

	/**
	 * This array is indexed by the column's alignment value, which the column setters only ever
	 * set to 0..3 (default 0, which is LEFT).
	 */
	private static final HorizontalTextAlignEnum[ ] ALIGNS = { HorizontalTextAlignEnum.LEFT , HorizontalTextAlignEnum.RIGHT ,
			HorizontalTextAlignEnum.CENTER , HorizontalTextAlignEnum.JUSTIFIED };

	public JRFillDynamicSubreport( String a_Id )
	{
		// Passes a null default style provider to the JasperReports design subreport.
		super( null );
		// Casts the built-in REPORT_SCRIPTLET parameter to ReportScriptletBase so the generated
		// expressions can call its methods.
		String scriptlet = "((" + ReportScriptletBase.class.getName() + ")$P{REPORT_SCRIPTLET})";
		// The id goes through ae.quoteJava and is then spliced into the expression text as the id
		// argument.
		setExpression( new JRDesignExpression( JRFillDynamicSubreport.class.getName() + ".report(" + scriptlet + ", " + ae.quoteJava( a_Id ) + ")" ) );
		setDataSourceExpression( new JRDesignExpression( scriptlet + ".existingSubReportDynamicDS(" + ae.quoteJava( a_Id ) + ")" ) );
	}

	/**
	 * Önce gtSubReportDynamicDS(id) ile betik tabloyu tarif edip satırları doldurur, sonra tablo
	 * derlenmiş bir rapora çevrilir; tarif yoksa boş bir rapor döner.
	 */
	public static JasperReport report( ReportScriptletBase a_Scriptlet , String a_Id ) throws JRException
	{
		a_Scriptlet.gtSubReportDynamicDS( a_Id );
		// The report is compiled again on every call; nothing here caches the compiled report.
		return JasperCompileManager.compileReport( design( a_Scriptlet.existingSubReportTable( a_Id ) ) );
	}

	/**
	 * Page width is the sum of width times colSpan over all columns. For example, widths 50 and 80
	 * with spans 2 and 1 give 180. There are no margins, so each cell's x is the running sum of
	 * the widths before it.
	 */
	private static JasperDesign design( DynamicSubreportTable a_Table ) throws JRException
	{
		// A null table is treated as having zero columns, which gives a page one point wide.
		List<DynamicReportColumn> columns = a_Table != null ? a_Table.getColumns() : Collections.<DynamicReportColumn> emptyList();
		int width = 0;
		for ( DynamicReportColumn column : columns )
		{
			width += column.getWidth() * column.getColSpan();
		}
		JasperDesign jd = new JasperDesign();
		jd.setName( "DynamicSubreportTable" );
		// Math.max keeps the page at least 1 wide when there are no columns or every width is
		// zero.
		jd.setPageWidth( Math.max( 1 , width ) );
		jd.setColumnWidth( jd.getPageWidth() );
		jd.setLeftMargin( 0 );
		jd.setRightMargin( 0 );
		jd.setTopMargin( 0 );
		jd.setBottomMargin( 0 );
		// Title, header and summary still print when the data source yields no rows; only the
		// detail band is left out.
		jd.setWhenNoDataType( WhenNoDataTypeEnum.ALL_SECTIONS_NO_DETAIL );
		if ( a_Table == null )
		{
			return jd;
		}
		DynamicReportPadding padding = a_Table.padding();
		// The null check is needed because title() and footer() create captions lazily, so the
		// getters may return null.
		if ( a_Table.getTitle() != null && !a_Table.getTitle().isEmpty() )
		{
			jd.setTitle( captionBand( a_Table.getTitle() , width , padding ) );
		}
		if ( a_Table.getFooter() != null && !a_Table.getFooter().isEmpty() )
		{
			jd.setSummary( captionBand( a_Table.getFooter() , width , padding ) );
		}
		// A single style named "row" serves every cell. Its conditional styles color rows by
		// REPORT_COUNT, so the first row (count 1) gets the odd color. A row color left empty adds
		// no condition.
		JRDesignStyle rowStyle = new JRDesignStyle();
		rowStyle.setName( "row" );
		rowColor( rowStyle , a_Table.getRowColorOdd() , "$V{REPORT_COUNT} % 2 == 1" );
		rowColor( rowStyle , a_Table.getRowColorEven() , "$V{REPORT_COUNT} % 2 == 0" );
		jd.addStyle( rowStyle );
		JRDesignBand header = new JRDesignBand();
		JRDesignBand detail = new JRDesignBand();
		int x = 0;
		for ( DynamicReportColumn column : columns )
		{
			int w = column.getWidth() * column.getColSpan();
			// Columns that share a field name reuse one declared field, because a JasperDesign
			// rejects a second field with the same name.
			if ( !jd.getFieldsMap().containsKey( column.getField() ) )
			{
				JRDesignField field = new JRDesignField();
				field.setName( column.getField() );
				// The value class is Object, so any value the data source returns for the column
				// is accepted and then shown through the cell's pattern.
				field.setValueClass( Object.class );
				jd.addField( field );
			}
			JRDesignTextField cell = new JRDesignTextField();
			cell.setExpression( new JRDesignExpression( "$F{" + column.getField() + "}" ) );
			cell.setPattern( column.getFormat() );
			cell.setBlankWhenNull( true );
			cell.setStyle( rowStyle );
			// Cells grow with their text and stretch to the row's full height, so the borders of
			// neighboring cells line up.
			cell.setTextAdjust( TextAdjustEnum.STRETCH_HEIGHT );
			cell.setStretchType( StretchTypeEnum.CONTAINER_HEIGHT );
			// Detail cells pass font size 0, so height() uses 10. That gives 15 plus top and
			// bottom padding, which is 19 with the table's default padding of 2.
			place( cell , x , w , 0 , a_Table , column );
			detail.addElement( cell );
			// The band takes the height of its tallest cell.
			detail.setHeight( Math.max( detail.getHeight() , cell.getHeight() ) );
			// The result does not depend on the loop, so either every column gets a header cell or
			// none does.
			if ( a_Table.needsColumnHeaders() )
			{
				JRDesignStaticText caption = new JRDesignStaticText();
				caption.setText( column.getTitle().getText() );
				style( caption , column.getTitle() );
				// Header height follows the title's font size. For example, size 12 gives 18 plus
				// padding.
				place( caption , x , w , column.getTitle().getFontSize() , a_Table , column );
				header.addElement( caption );
				header.setHeight( Math.max( header.getHeight() , caption.getHeight() ) );
			}
			x += w;
		}
		if ( a_Table.needsColumnHeaders() )
		{
			jd.setColumnHeader( header );
		}
		( ( JRDesignSection ) jd.getDetailSection() ).addBand( detail );
		return jd;
	}

	/**
	 * Title and footer span the full table width and use the table padding with no column
	 * override.
	 */
	private static JRDesignBand captionBand( DynamicReportCaption a_Caption , int a_Width , DynamicReportPadding a_Padding )
	{
		JRDesignStaticText text = new JRDesignStaticText();
		text.setText( a_Caption.getText() );
		style( text , a_Caption );
		// The caption stays at least 1 wide when the table has no columns or all widths are zero.
		text.setWidth( Math.max( 1 , a_Width ) );
		text.setHeight( height( a_Caption.getFontSize() , a_Padding , null ) );
		padding( text.getLineBox() , a_Padding , null );
		JRDesignBand band = new JRDesignBand();
		band.setHeight( text.getHeight() );
		band.addElement( text );
		return band;
	}

	/**
	 * Hücrenin yeri, hizası, iç boşluğu ve tablonun çerçevesi; sütunun kendi iç boşluğu tablonunkini
	 * kenar kenar ezer.
	 */
	private static void place( JRDesignTextElement a_Element , int a_X , int a_Width , int a_FontSize , DynamicSubreportTable a_Table ,
			DynamicReportColumn a_Column )
	{
		a_Element.setX( a_X );
		a_Element.setWidth( a_Width );
		// Height combines the font size with the merged top and bottom padding of table and
		// column.
		a_Element.setHeight( height( a_FontSize , a_Table.padding() , a_Column.getPadding() ) );
		a_Element.setHorizontalTextAlign( ALIGNS[ a_Column.getHorizAlign() ] );
		JRLineBox box = a_Element.getLineBox();
		padding( box , a_Table.padding() , a_Column.getPadding() );
		// Border width and color come from the table, so all cells share one border. The box pen
		// applies to all four sides.
		box.getPen().setLineWidth( ( float ) a_Table.getBorderWidth() );
		box.getPen().setLineColor( color( a_Table.getBorderColor() ) );
	}

	/**
	 * Applies only the settings the caption has. A font size of zero or below is skipped, and the
	 * font name and colors are skipped when ae.isEmpty holds for them, so the element keeps its
	 * defaults.
	 */
	private static void style( JRDesignTextElement a_Element , DynamicReportCaption a_Caption )
	{
		a_Element.setBold( a_Caption.isBold() );
		a_Element.setItalic( a_Caption.isItalic() );
		if ( !ae.isEmpty( a_Caption.getFontName() ) )
		{
			a_Element.setFontName( a_Caption.getFontName() );
		}
		if ( a_Caption.getFontSize() > 0 )
		{
			a_Element.setFontSize( ( float ) a_Caption.getFontSize() );
		}
		if ( !ae.isEmpty( a_Caption.getTextColor() ) )
		{
			a_Element.setForecolor( color( a_Caption.getTextColor() ) );
		}
		if ( !ae.isEmpty( a_Caption.getBgColor() ) )
		{
			// A background color shows only on an opaque element, so the mode is set together with
			// the color.
			a_Element.setMode( ModeEnum.OPAQUE );
			a_Element.setBackcolor( color( a_Caption.getBgColor() ) );
		}
	}

	private static void rowColor( JRDesignStyle a_Style , String a_Color , String a_Condition )
	{
		if ( !ae.isEmpty( a_Color ) )
		{
			JRDesignConditionalStyle conditional = new JRDesignConditionalStyle();
			conditional.setConditionExpression( new JRDesignExpression( a_Condition ) );
			// Opaque mode is needed here as well, or the conditional background would not be
			// drawn.
			conditional.setMode( ModeEnum.OPAQUE );
			conditional.setBackcolor( color( a_Color ) );
			a_Style.addConditionalStyle( conditional );
		}
	}

	/**
	 * Bir satırlık yükseklik: yazı boyunun bir buçuk katı (boy verilmezse 10) ve üst, alt boşluk.
	 */
	private static int height( int a_FontSize , DynamicReportPadding a_Padding , DynamicReportPadding a_Own )
	{
		Integer top = side( a_Padding.getTop() , a_Own != null ? a_Own.getTop() : null );
		Integer bottom = side( a_Padding.getBottom() , a_Own != null ? a_Own.getBottom() : null );
		// Integer division applies here. For example, size 11 gives 11*3/2 = 16, and with top 2
		// and bottom 4 the height is 22.
		return ( a_FontSize > 0 ? a_FontSize : 10 ) * 3 / 2 + ( top != null ? top : 0 ) + ( bottom != null ? bottom : 0 );
	}

	/**
	 * When both the table and the column leave a side null, null is passed to the box and that
	 * side's padding stays unset.
	 */
	private static void padding( JRLineBox a_Box , DynamicReportPadding a_Padding , DynamicReportPadding a_Own )
	{
		a_Box.setLeftPadding( side( a_Padding.getLeft() , a_Own != null ? a_Own.getLeft() : null ) );
		a_Box.setRightPadding( side( a_Padding.getRight() , a_Own != null ? a_Own.getRight() : null ) );
		a_Box.setTopPadding( side( a_Padding.getTop() , a_Own != null ? a_Own.getTop() : null ) );
		a_Box.setBottomPadding( side( a_Padding.getBottom() , a_Own != null ? a_Own.getBottom() : null ) );
	}

	/**
	 * The column's value wins whenever it is set, even when it is 0. Otherwise the table's value
	 * is used, and that may itself be null.
	 */
	private static Integer side( Integer a_Table , Integer a_Own )
	{
		return a_Own != null ? a_Own : a_Table;
	}

	/**
	 * "#000" gibi üç haneli renkler "#000000" olarak okunur; adlar ("red") da geçer.
	 */
	private static Color color( String a_Rgb )
	{
		if ( a_Rgb != null && a_Rgb.length() == 4 && a_Rgb.charAt( 0 ) == '#' )
		{
			// Each digit is doubled, so "#a3f" becomes "#aa33ff".
			a_Rgb = "#" + a_Rgb.charAt( 1 ) + a_Rgb.charAt( 1 ) + a_Rgb.charAt( 2 ) + a_Rgb.charAt( 2 ) + a_Rgb.charAt( 3 ) + a_Rgb.charAt( 3 );
		}
		// Any string other than a four-character "#xyz" reaches JRColorUtil unchanged, with null
		// as the default color.
		return JRColorUtil.getColor( a_Rgb , null );
	}
}
