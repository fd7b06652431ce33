package com.aspose.drawing.internal.regex;

import com.aspose.drawing.internal.enums2.ICollection;
import com.aspose.drawing.internal.enums2.ICollectionView;
import com.aspose.drawing.internal.enums2.IEnumerator;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.HashMap;
import java.util.regex.Matcher;

public class GroupCollection implements ICollectionView, ICollection
{
	private final List<String> names;
	private final Match group;
	private final Matcher matcher;
	private List<Group> groups;
	private HashMap<String, Integer> nameToIndex;

	GroupCollection(Match group, List<String> names)
	{
		this.group = group;
		this.names = names;
		this.matcher = Match.getMatcher(this.group);
		populateGroups();
	}

	/**
	 * Numbers outside 0..getCount()-1 give Group.Empty, not an exception.
	 */
	public Group getGroup(int groupnum)
	{
		if (groupnum < getCount() && groupnum >= 0)
		{
			return getGroupList().get(groupnum);
		}
		return Group.Empty;
	}

	/**
	 * After a failed match every slot is Group.Empty. matcher.group(i) also returns null for a
	 * group that took no part in the match.
	 */
	private void populateGroups()
	{
		int count = getCount();
		this.groups = new List<Group>(count);
		for (int i = 0; i < count; i++)
		{

			String value = null;

			if (this.group.isSuccess())
			{
				value = this.matcher.group(i);
			}

			if (value == null)
			{
				this.groups.add(Group.Empty);
			}
			else if (i >= this.names.size()) // create a Group with index only
			{
				// Group numbers past the list from Match.splitGroups get a group with no
				// sub-pattern.
				this.groups.add(new Group(value, "", true));
			}
			else // create a Group with its sub-pattern and index
			{
				// The sub-pattern's captures are searched within the whole match text, not the
				// full input.
				String input = this.matcher.group(0);

				String pattern = this.names.get(i);
				Group group = new Group(value, input, pattern, true, i);
				this.groups.add(group);
			}
		}
	}

	/**
	 * Groups are read from the matcher when the collection is created. The matcher is shared with
	 * matches made by nextMatch, so reading it later would see the later match.
	 */
	private List<Group> getGroupList()
	{
		if (this.groups == null)
		{
			populateGroups();
		}
		return this.groups;
	}

	/**
	 * Adds one for group 0, the whole match; the pattern "(a)(b)" gives 3.
	 */
	public int getCount()
	{
		return this.matcher.groupCount() + 1;
	}


	/**
	 * Same as {@link #getGroup(int)}.
	 */
	public Group get(int groupnum)
	{
		return getGroup(groupnum);
	}

	/**
	 * Same as {@link #getGroupByName(String)}.
	 */
	public Group get(String name)
	{
		return getGroupByName(name);
	}
	public Group getGroupByName(String name)
	{
		if (this.nameToIndex == null)
		{
			// Build name-index map when it is first called.
			GroupNameParser parser = new GroupNameParser();

			this.nameToIndex = parser.parseGroupNames(this.matcher.pattern().toString());
		}

		Integer index = this.nameToIndex.get(name);

		// An unknown name maps to -1 and so yields Group.Empty.
		return getGroup(index == null ? -1 : index);
	}

	@Override
	public int size()
	{
		return getCount();
	}

	@Override
	public boolean isSynchronized()
	{
		return false;
	}

	@Override
	public Object getSyncRoot()
	{
		return getGroupList();
	}

	@Override
	public void copyTo(SystemArray array, int arrayIndex)
	{
		getGroupList().copyTo(array, arrayIndex);
	}

	@Override
	public IEnumerator iterator()
	{
		return getGroupList().iterator();
	}
}
