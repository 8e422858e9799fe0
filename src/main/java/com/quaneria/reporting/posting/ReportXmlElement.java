/*
 * Builds a small XML tree in memory and writes it out as indented text. An element holds a tag,
 * optional text, optional attributes and an ordered list of children. element adds a child and
 * returns it, while attribute and text return the same element, so chains move downward only
 * through element. writeToStream walks the tree recursively, one child per line.
 */
package com.quaneria.reporting.posting;

import com.quaneria.base.string.ae;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.text.StringEscapeUtils;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportXmlElement {

  private final String m_Tag;
  private String m_Text;
  /**
   * Created on first use; being a HashMap, attributes are written in hash order rather than the
   * order they were set, and setting a name twice keeps the last value.
   */
  private Map<String, String> m_Attributes;
  /**
   * Created on the first child; insertion order is the output order.
   */
  private List<ReportXmlElement> m_Elements;

  public ReportXmlElement(String sTag) {
    m_Tag = sTag;
  }
  
  
  public String getText() {
		return m_Text;
	}



	public void setText(String sText) {
		this.m_Text = sText;
	}



	public String getTag() {
		return m_Tag;
	}


	public void setAttribute(String attributeName, String attributeVal) {
    // A null name is ignored.
    if (attributeName == null)
      return;
    if (m_Attributes == null)
      m_Attributes = new HashMap<String, String>(2);

    m_Attributes.put(attributeName, ae.nonNull(attributeVal));
  }

  /**
   * Returns the new child, not this element, so calls chained after it apply to the child.
   */
  public ReportXmlElement element(String sTag) {
    ReportXmlElement oElement = new ReportXmlElement(sTag);
    if (m_Elements == null)
      m_Elements = new ArrayList<ReportXmlElement>(2);
    
    m_Elements.add(oElement);
    return oElement;
  }

  public ReportXmlElement attribute(String sAttributeName, String sAttributeValue) {
    this.setAttribute(sAttributeName, sAttributeValue);
    return this;
  }

  public void writeToStream(Writer oWriter, int iTabs) throws IOException {

    // With a negative iTabs nothing is indented here or below, since children then also get -1.
    // With iTabs 0, <a> holding one child <b> writes <a>, a newline, a tab and <b />, a newline,
    // then </a>.
    if (iTabs > 0) {
      for (int iTab = 0; iTab < iTabs; iTab++)
        oWriter.append('\t');
    }

    oWriter.append('<').append(ae.nonNull(m_Tag));

    // attribute setlerini yaz
    if (m_Attributes != null && !m_Attributes.isEmpty()) {
      for (Map.Entry<String, String> oEntry : m_Attributes.entrySet()) {
        oWriter.append(' ');
        oWriter.append(oEntry.getKey()).append('=').append('"');
        // A null value still writes the name followed by empty quotes.
        String sVal = oEntry.getValue();
        // Sekme ve satır sonları da kaçırılır; yoksa okuyucu onları boşluğa çevirir.
        if (sVal != null)
          oWriter.append(StringEscapeUtils.escapeXml11(sVal).replace("\t", "&#9;").replace("\n", "&#10;").replace("\r", "&#13;"));
        oWriter.append('"');
      }
    }

    boolean bOpenTagClosed = false;

    // Text is escaped but keeps tabs and line breaks as they are; text and children may both be
    // present, with the text written first.
    if (m_Text != null) {
      oWriter.append('>').append(StringEscapeUtils.escapeXml11(m_Text));
      bOpenTagClosed = true;
    }

    // alt elemanları yaz
    if (m_Elements != null && !m_Elements.isEmpty()) {
      if (!bOpenTagClosed)
        oWriter.append('>');

      bOpenTagClosed = true;

      for (ReportXmlElement oElement : m_Elements) {
        // her alt eleman yeni satırda
        oWriter.append('\n');
        oElement.writeToStream(oWriter, (iTabs >= 0 ? iTabs + 1 : -1));
      }

      // son alt elemandan sonra satır sonu
      oWriter.append('\n');
    }

    // An element with neither text nor children is written self-closing.
    if (!bOpenTagClosed) {
      oWriter.append(" />");
    } else {
      // alt elemanlar varsa kapanış etiketi girintilenir
      if (m_Elements != null && !m_Elements.isEmpty()) {
        for (int iTab = 0; iTab < iTabs; iTab++)
          oWriter.append('\t');
      }
      oWriter.append("</").append(ae.nonNull(m_Tag)).append('>');
    }

  }

  public ReportXmlElement text(String sText) {
    setText(sText);
    return this;
  }

}
