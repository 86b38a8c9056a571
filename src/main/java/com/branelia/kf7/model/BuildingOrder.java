/*
 * Represents a building order read from a BuildingOrderMsg slot: timing, priority, kind, group id,
 * optional extra data and a list of ArmItem troops. fromProto builds an order from a message, and
 * mergeByKey collapses many orders into one per group id. Each merged order owns copies of the
 * items, and counts are summed by item id, so the source orders are left unchanged. Identity and
 * hashing use the id alone, while compareTo orders by kind. The state Hero is attached only
 * through setState and is carried over by copy.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.proto.BuildingOrderMsg;
import com.branelia.kf7.proto.BuildingSlotMsg;
import com.branelia.kf7.exception.GameException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BuildingOrder implements Comparable {
	private long id;
	private long startTime;
	private long endTime;
	private int priority;
	private int kind;
	private long updateTime;
	private int groupId;
	private BaseEntry extraData;
	private List items;
	private Hero state;

	/**
	 * An absent item list becomes an empty ArrayList so that later code can iterate without a null
	 * check; extraData stays null when the slot has none.
	 */
	public static BuildingOrder fromProto(BuildingOrderMsg proto) throws GameException {
		BuildingOrder o = new BuildingOrder();
		BuildingSlotMsg slot = proto.getSlot();
		o.id = slot.getId();
		o.startTime = slot.getStartTime();
		o.endTime = slot.getEndTime();
		o.priority = slot.getPriority();
		o.kind = slot.getKind();
		o.updateTime = slot.getUpdateTime();
		o.groupId = slot.getGroupId();
		if(slot.hasExtra()){
			o.extraData = BaseEntry.fromProto(slot.getExtra());
		}
		if(slot.hasItems()){
			o.items = ArmItem.fromList(slot.getItems());
		}else{
			o.items=new ArrayList();
		}
		return o;
	}

	/**
	 * These four predicates group the kind codes 1 to 4 in pairs; a kind outside that range
	 * answers false to each of them.
	 */
	public boolean isKindOneOrThree() {
		if(1==kind
				|| 3==kind){
			return true;
		}
		return false;
	}
	
	public boolean isKindTwoOrFour() {
		if(2==kind
				|| 4==kind){
			return true;
		}
		return false;
	}
	
	public boolean isKindOneOrTwo() {
		if(1==kind
				|| 2==kind){
			return true;
		}
		return false;
	}
	
	public boolean isKindThreeOrFour() {
		if(3==kind
				|| 4==kind){
			return true;
		}
		return false;
	}
	
	public long getId() {
		return id;
	}

	public BaseEntry getExtraData() {
		return extraData;
	}
	
	public Hero getState() {
		return state;
	}

	public void setState(Hero state) {
		this.state = state;
	}
	
	public int getKind() {
		return kind;
	}
	
	/**
	 * A null list yields a fresh empty list that is not stored, so items added to the returned
	 * list are lost; use setItems to attach a list.
	 */
	public List getItems() {
		return items==null?new ArrayList():items;
	}
	
	public int getGroupId() {
		return groupId;
	}

	public void setItems(List items) {
		this.items = items;
	}


	/**
	 * Builds text such as "3名X,5名Y" from each item's count and record name; the trailing comma is
	 * removed, and an empty or missing list gives "".
	 */
	public String describeItems(){
		if(items==null||items.size()==0){
			return "";
		}
		StringBuilder sb=new StringBuilder();
		for(Iterator it=items.iterator();it.hasNext();){
			ArmItem item=(ArmItem)it.next();
			sb.append(item.getCount()).append("名").append(item.getRecord().getNameText()).append(",");
		}
		if(sb.length()>0){
			sb.deleteCharAt(sb.length()-1);
		}
		return sb.toString();
	}
	
	public int compareTo(Object arg0) {
		BuildingOrder order=(BuildingOrder) arg0;
		// Subtracts the kinds, so kind 1 sorts before kind 3; ties between orders of the same kind
		// return 0.
		return kind-order.kind;
	}
	
	public boolean equals(Object o) {
		return (o != null) && (o instanceof BuildingOrder) && (id == ((BuildingOrder) o).id);
	}

	public int hashCode() {
		// Folds the 64-bit id into an int in the same way as Long.hashCode, which keeps it
		// consistent with equals on the id.
		return (int) (id ^ (id >>> 32));
	}

	/**
	 * Makes one new order per distinct group id and merges every matching input into it in list
	 * order. The output order follows HashSet iteration, so it is not tied to the input order;
	 * null or empty input gives an empty list.
	 */
	public static List mergeByKey(List orders){
		List returnList=new ArrayList();
		if(orders==null||orders.size()==0){
			return returnList;
		}
		Set s=new HashSet();
		for(Object obj:orders){
			BuildingOrder o=(BuildingOrder)obj;
			s.add(o.groupId);
		}
		for(Object objGId:s){
			long groupId=((Integer)objGId).intValue();
			BuildingOrder o=new BuildingOrder();
			for(Object obj:orders){
				BuildingOrder order=(BuildingOrder)obj;
				if(order.groupId==groupId){
					o.mergeFrom(order);
				}
			}
			returnList.add(o);
		}
		return returnList;
	}
	
	/**
	 * Merge rules: id, startTime, updateTime and extraData keep the first non-zero or non-null
	 * value; endTime and groupId take the latest value; priority keeps the maximum. Kind is
	 * replaced while it is 0 or 2, so kinds 2, 1, 3 in that order end as 1.
	 */
	private void mergeFrom(BuildingOrder order){
		if(0==this.id){
			this.id=order.id;
		}
		if(0==this.startTime){
			this.startTime=order.startTime;
		}
		this.endTime=order.endTime;
		if(this.priority<order.priority){
			this.priority=order.priority;
		}
		if(this.kind==0||2==this.kind){
			this.kind=order.kind;
		}
		if(0==this.updateTime){
			this.updateTime=order.updateTime;
		}
		this.groupId=order.groupId;
		if(this.extraData==null){
			this.extraData=order.extraData;
		}
		
		// An empty or missing target list is replaced with a new ArrayList before anything is
		// added, so later additions land on a list this order owns.
		List thisItems=(this.items==null?new ArrayList():this.items);
		if(thisItems==null||thisItems.size()==0){
			this.items=new ArrayList();
		}
		List thatItems=(order.items==null?new ArrayList():order.items);
		if(thatItems==null||thatItems.size()==0){
			return;
		}
		// When the target is empty, every incoming item is copied in. Otherwise items with a
		// matching id add to the existing count, for example 4 + 6 gives 10, and unmatched items
		// are appended as copies.
		thisItems=(this.items==null?new ArrayList():this.items);
		if(thisItems==null||thisItems.size()==0){
			thatItems=(order.items==null?new ArrayList():order.items);
			for(Object obj:thatItems){
				ArmItem ai=(ArmItem)obj;
				ArmItem tai=ai.copy();
				((this.items==null?new ArrayList():this.items)).add(tai);
			}
		}else{
			thatItems=(order.items==null?new ArrayList():order.items);
			for(Object obj2:thatItems){
				ArmItem tai=(ArmItem)obj2;
				boolean flag=false;
				thisItems=(this.items==null?new ArrayList():this.items);
				for(Object obj1:thisItems){
					ArmItem ai1=(ArmItem)obj1;
					if(ai1.getId()==tai.getId()){
						ai1.addCount(tai.getCount());
						flag=true;
						break;
					}
				}
				if(!flag){
					((this.items==null?new ArrayList():this.items)).add(tai.copy());
				}
			}
		}
	}
	
	/**
	 * Items are copied one by one through ArmItem.copy, while extraData and the state Hero are
	 * shared with the original. The item list must be non-null here.
	 */
	public BuildingOrder copy(){
		BuildingOrder order=new BuildingOrder();
		order.id=this.id;
		order.startTime=this.startTime;
		order.endTime=this.endTime;
		order.priority=this.priority;
		order.kind=this.kind;
		order.updateTime=this.updateTime;
		order.groupId=this.groupId;
		order.extraData=this.extraData;
		order.state=this.state;
		List newItems=new ArrayList();
		for(Object obj:items){
			ArmItem ai=(ArmItem)obj;
			newItems.add(ai.copy());
		}
		order.items=newItems;
		return order;
	}

	/**
	 * The player whose troops these are (the group id), as for soldiers the player bought.
	 */
	public void setUserId(int userId) {
		this.groupId = userId;
	}
}
