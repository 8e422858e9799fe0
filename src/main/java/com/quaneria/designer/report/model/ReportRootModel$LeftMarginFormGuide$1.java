/*
 * Implements PropertyChangeListener with a propertyChange method whose body does nothing with the
 * event it receives.
 */
package com.quaneria.designer.report.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ReportRootModel$LeftMarginFormGuide$1 implements PropertyChangeListener
{
	@Override
	public void propertyChange(PropertyChangeEvent evt)
	{
	}
}
