package com.zenlabex.blipnet.api.zones;

import com.zenlabex.blipnet.api.util.Coordinate;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * <p>The <code>ZoneTreeNode</code> interface defines handling of zone trees provided in the BlipNet Java APIs.</p>
 * <p>Objects that implement this interface are handles to the zones 
 * in the zone tree structure. Each zone tree node can be attached to child nodes, 
 * so that all subzones can be referenced.</p>
 * @see <code>ZoneTreeNode</code>
 * @see <code>BlipNodeHandle</code>
 */
public interface ZoneTreeNode extends Serializable {
    public ZoneTreeNode getParent();

    public LinkedList<ZoneTreeNode> getChildren();

    public String getNameSpace();

    public String getName();

    public String getAbsoluteName();

    public Coordinate getAbsoluteCoordinates();

    public Coordinate getRelativeCoordinates();

    public boolean isBlipnode();
}
