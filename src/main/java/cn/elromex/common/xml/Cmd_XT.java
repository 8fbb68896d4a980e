/*
 * Base command that carries an XmlResourceParser. CommandExecer_XT sets the parser on each command
 * it prepares, so a subclass can read the tag being traversed.
 */
package cn.elromex.common.xml;

import android.content.res.XmlResourceParser;

import cn.elromex.common.commander.AbstractCommand;

public abstract class Cmd_XT extends AbstractCommand
{

	private XmlResourceParser xmlResourceParser = null;

	/**
	 * @return the xmlResourceParser
	 */
	public XmlResourceParser getXmlResourceParser()
	{
		return xmlResourceParser;
	}

	/**
	 * @param xmlResourceParser
	 *            the xmlResourceParser to set
	 */
	public void setXmlResourceParser(XmlResourceParser xmlResourceParser)
	{
		this.xmlResourceParser = xmlResourceParser;
	}

}
