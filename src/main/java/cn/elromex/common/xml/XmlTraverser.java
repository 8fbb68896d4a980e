/*
 * Walks an XML resource one parse event at a time. On each start tag it selects a command named
 * after the tag, gives the command the parser and runs it. Other events are skipped.
 */
package cn.elromex.common.xml;

import android.content.res.XmlResourceParser;
import android.util.Log;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlTraverser
{

	private CommandExecer_XT commandExecerXT = null;

	public XmlTraverser(CommandExecer_XT commandExecerXT)
	{
		this.setCommandExecerXT(commandExecerXT);
	}

	public void setCommandExecerXT(CommandExecer_XT commandExecerXT)
	{
		this.commandExecerXT = commandExecerXT;
	}

	/**
	 * @return the commandExecerXT
	 */
	public CommandExecer_XT getCommandExecerXT()
	{
		return commandExecerXT;
	}

	public void traverse(XmlResourceParser xmlResourceParser)
			throws XmlPullParserException, IOException
	{
		int eventType = XmlPullParser.START_DOCUMENT;
		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			String name = xmlResourceParser.getName();
			// At START_DOCUMENT the parser has no element name, so "root" is used instead.
			if (name == null)
			{
				name = "root";
			}
			switch (eventType)
			{
			case XmlPullParser.START_TAG:
			{
				Log.i("START_TAG", name);
				// The parser object is shared, not copied. Any events a command reads past its
				// start tag are skipped by this loop when it calls next().
				commandExecerXT.setAimCmd(name);
				commandExecerXT.setXmlResourceParser(xmlResourceParser);
				commandExecerXT.run();
			}
			break;

			case XmlPullParser.END_TAG:
			break;

			case XmlPullParser.START_DOCUMENT:
			break;
			}
			// 其余事件（如文本）也要前进，否则会死循环
			eventType = xmlResourceParser.next();
		}
	}

}
