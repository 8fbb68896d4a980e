/*
 * Command executor that gives each command it prepares the XmlResourceParser stored here, set by
 * XmlTraverser before each run.
 */
package cn.elromex.common.xml;

import android.content.res.XmlResourceParser;

import cn.elromex.common.commander.AbstractCommand;
import cn.elromex.common.commander.CommandExecer;

public class CommandExecer_XT extends CommandExecer
{

	private XmlResourceParser xmlResourceParser = null;

	/**
	 * @return the xmlResourceParser
	 */
	public XmlResourceParser getXmlResourceParser()
	{
		return xmlResourceParser;
	}

	@Override
	protected void initCmdData(AbstractCommand cmd)
	{
		// The cast requires every command this executor prepares to extend Cmd_XT, or it throws
		// ClassCastException.
		super.initCmdData(cmd);
		((Cmd_XT) cmd).setXmlResourceParser(xmlResourceParser);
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
