package com.zenlabex.blipnet.api.util;

import java.security.Permission;

/**
 * Security manager that grants every permission.
 */
public class BlipNetSecurityManager extends SecurityManager
{
   public void checkPermission(Permission p)
   {
   }

   public void checkPermission(Permission perm, Object context)
   {
   }
}
