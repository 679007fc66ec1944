// Stand-in for the game's FontRenderer: six pixels a character, and a record of the text drawn.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class atj
{
	public final List<String> drawn = new ArrayList<String>();

	/** getStringWidth */
	public int a(String text)
	{
		// Fixed width; the game's measures each glyph.
		return text.length() * 6;
	}

	/** drawString */
	public int b(String text, int x, int y, int color)
	{
		this.drawn.add(text);
		return x + this.a(text);
	}
}
