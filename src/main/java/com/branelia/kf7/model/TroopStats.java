/*
 * Mutable holder for a troop's attack, defense and hp values; each starts at 0 until its setter is
 * called, and no range is enforced.
 */
package com.branelia.kf7.model;

public final class TroopStats {
   private int attack;
   private int defense;
   private int hp;

   public final int getAttack() {
      return this.attack;
   }

   public final void setAttack(int attack) {
      this.attack = attack;
   }

   public final int getDefense() {
      return this.defense;
   }

   public final void setDefense(int defense) {
      this.defense = defense;
   }

   public final int getHp() {
      return this.hp;
   }

   public final void setHp(int hp) {
      this.hp = hp;
   }
}
