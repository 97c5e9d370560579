// Stand-in for MassiveCore's MUtil.
package com.massivecraft.massivecore.util;

import java.util.*;

public class MUtil {
	@SafeVarargs public static <T> List<T> list(T... items) { return new ArrayList<>(Arrays.asList(items)); }
}
