package app.ui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Paints an icon from the image cache centered under another icon,
 * caching the combined image.
 */
public class ScalableIcon extends ImageIcon
{
    private ImageIcon fallbackIcon;
    private Image cachedImage = null;
    private String iconKey;
    
    /**
     * Creates a scalable icon.
     *
     * @param iconKey the icon key in the image cache.
     * @param fallbackIcon the icon painted on top, which also sets the size.
     */
    public ScalableIcon(String iconKey, 
                        ImageIcon fallbackIcon)
    {
        this.iconKey = iconKey;
        this.fallbackIcon = fallbackIcon;
    }
    
    /** Sets the icon key for this icon. */
    public void setIconKey(String iconKey)
    {
        // A null key or a new key drops the cached image; passing the same key keeps it.
        if ((iconKey == null) || !iconKey.equals(this.iconKey))
        {
            cachedImage = null;
        }
        this.iconKey = iconKey;
    }
    
    /**
     * Builds the image once, with the size of the fallback icon. The cached icon is centered, and
     * the fallback icon is drawn over it at the origin.
     */
    public Image getImage()
    {
        Image image = this.cachedImage;
        if (image == null)
        {
	        int width = getIconWidth();
	        int height = getIconHeight();
	
	        int x = 0;
	        int y = 0;
	        
	        String key = this.iconKey;
	        ImageIcon icon = IconManager.getInstance().getIcon(key);
            BufferedImage buffer = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
            image = buffer;
	        this.cachedImage = buffer;
	        Component observer = null;
	        
	        // Draw
	        Graphics g = buffer.createGraphics();
	        if (icon != null)
	        {
	            x += (width - icon.getIconWidth())/2;
                y += (height - icon.getIconHeight())/2;
                icon.paintIcon(observer, g, x, y);
	        }
	        fallbackIcon.paintIcon(observer, g, 0, 0);
            g.dispose();
	    }
	    return image;
    }
    
	/**
	 * Paints directly, without the cached image, so a key change shows at once. Example: a 16x16
	 * cached icon on a 32x32 fallback is drawn at x+8, y+8.
	 */
	public void paintIcon(Component component, Graphics g, int x, int y)
	{
	    String key = this.iconKey;
	    ImageIcon icon = IconManager.getInstance().getIcon(key);
	    
        int width = getIconWidth();
        int height = getIconHeight();
        if (icon != null)
        {
            icon.paintIcon(component, g, x + (width - icon.getIconWidth())/2,
                    y + (height - icon.getIconHeight())/2);
        }
        fallbackIcon.paintIcon(component, g, x, y);
	}
	
	public int getIconWidth()
	{
	    return fallbackIcon.getIconWidth();
	}
	
	public int getIconHeight()
	{
	    return fallbackIcon.getIconHeight();
	}
}
