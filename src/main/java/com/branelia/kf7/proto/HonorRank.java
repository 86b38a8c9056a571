/*
 * Maps three honor rank kinds to the fixed wire numbers 1 to 3 for protostuff enum encoding, with
 * fromNumber as the reverse lookup.
 */
package com.branelia.kf7.proto;

import com.dyuproject.protostuff.EnumLite;

public enum HonorRank implements EnumLite
{
        HONOR_RANK_MARS(1),
        HONOR_RANK_GUILD(2),
        HONOR_RANK_HERO(3);
        
        public final int number;
        
        private HonorRank (int number)
        {
                this.number = number;
        }
        
        public final int getNumber()
        {
                return number;
        }
        
        /**
         * Returns null for any number outside 1 to 3, such as 0 or 4, so callers must check the
         * result before use.
         */
        public static HonorRank fromNumber(int number)
        {
                switch(number)
                {
                        case 1:
                                return HONOR_RANK_MARS;
                        case 2:
                                return HONOR_RANK_GUILD;
                        case 3:
                                return HONOR_RANK_HERO;
                        default:
                                return null;
                }
        }

}
