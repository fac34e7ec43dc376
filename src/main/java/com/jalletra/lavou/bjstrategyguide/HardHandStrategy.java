package com.jalletra.lavou.bjstrategyguide;

import android.util.Log;

/**
 * Looks up one action for a hard hand from a 14 by 11 chart picked by deck count and dealer rule;
 * row 0 holds dealer card headers and column 0 holds hand totals.
 */
public final class HardHandStrategy {
    private String result;
    private OneDeckTables oneDeck;
    private TwoDeckTables twoDeck;
    private FourDeckTables fourDeck;
    /*
    O pinakas table periexei ton pinaka xarti analoga me tis epiloges tou xrhsth
    (1 deck, 2 decks h 4+ decks kai Stands h Hits) apo tis klaseis OneDeckTables,
    TwoDeckTables kai FourDeckTables
     */
    private Object table[][]=new Object[14][11];

    //dimioyrgia antikeimenwn oste na mporoyme na xrhsimopoihsoyme tous pinakes tous
    public HardHandStrategy(){
        fourDeck=new FourDeckTables();
        twoDeck=new TwoDeckTables();
        oneDeck=new OneDeckTables();
    }

    //dhmioyrgia ths methodoy h opoia mas epistrefei to strategy gia mia hand hard
    public final String getAction(int array[],int p1,int p2,String firstCard,String numOfDecks,String standsOrHits,String doubleAllowed,String pairsSplitAllowed){
        // Only the two card values at positions p1 and p2 are added, so a hand of more cards is
        // looked up by these two alone.
        int sumOfTwoCards=(array[p1]+array[p2]);
        //metatropi tou int athroismatos stin antistoixh timh se String gia na sygkriothei me ta string ston pinaka xarti
        String chartRowData =String.valueOf(sumOfTwoCards);
        Log.e(chartRowData,"HardHand");
        //Eleghos gia poio deck epelekse o xrhsths kai analoga me ayto xrhsimopoioyme tin antistoixh klash poy periexei ta strategy gia aytou toy tyoy typo deck
        if ("4+".equals(numOfDecks)) {
            // The chosen rule table is copied cell by cell into this object's own hardChart, which
            // then becomes the table read below.
            FourDeckTables four_deck = this.fourDeck;
            if ("Stands".equals(standsOrHits)) {
                for (int i = 0; i < 14; ++i) {
                    for (int q = 0; q < 11; ++q) {
                        four_deck.hardChart[i][q] = FourDeckTables.hardStands[i][q];
                    }
                }
            } else if ("Hits".equals(standsOrHits)) {
                for (int i = 0; i < 14; ++i) {
                    for (int q = 0; q < 11; ++q) {
                        four_deck.hardChart[i][q] = FourDeckTables.hardHits[i][q];
                    }
                }
            }

            // If standsOrHits is neither "Stands" nor "Hits", hardChart keeps whatever an earlier
            // call copied into it.
            table = four_deck.hardChart;
        } else if ("2".equals(numOfDecks)) {
            TwoDeckTables two_deck = this.twoDeck;
            if ("Stands".equals(standsOrHits)) {
                for (int i = 0; i < 14; ++i) {
                    for (int q = 0; q < 11; ++q) {
                        two_deck.hardChart[i][q] = TwoDeckTables.hardStands[i][q];
                    }
                }
            } else if ("Hits".equals(standsOrHits)) {
                for (int i = 0; i < 14; ++i) {
                    for (int q = 0; q < 11; ++q) {
                        two_deck.hardChart[i][q] = TwoDeckTables.hardHits[i][q];
                    }
                }
            }

            table = two_deck.hardChart;
        } else {
            OneDeckTables one_deck = this.oneDeck;
            if ("Stands".equals(standsOrHits)) {
                int i = 0;
                int q = 0;
                for (; i < 14; ++i) {
                    for (q = 0; q < 11; ++q) {
                        one_deck.hardChart[i][q] = OneDeckTables.hardStands[i][q];
                    }
                }

                Log.e("teleutaia grammh", String.valueOf(i));
                Log.e("teleutaia sthlh",String.valueOf(q));

            } else if ("Hits".equals(standsOrHits)) {
                for (int i = 0; i < 14; ++i) {
                    for (int q = 0; q < 11; ++q) {
                        one_deck.hardChart[i][q] = OneDeckTables.hardHits[i][q];
                    }
                }
            }

            table = one_deck.hardChart;
        }
        boolean onHandchartFoundResult=false;
        int p31=1;
        int i = 0;
        //o for pou sygkrinei kathe stoixeio toy prwtoy sthlh toy pinaka xarti me ton string chartRowData
        for (; i < 14; i++) {
            if (chartRowData.equals(table[i][0].toString())) {
                p31 = i;
                onHandchartFoundResult=true;
            }
        }
        //an den brethike to athroisma kai einai panw apo 17 pairnoyme thn teleutaia grammh toy pinaka xarti
        if(!onHandchartFoundResult && sumOfTwoCards>17){
            p31=i-1;
        }

        int jSize = 1;
        // Ten value cards share the single "D" column header; firstCard must not be null or this
        // throws.
        if(firstCard.equals("10")||firstCard.equals("J")||firstCard.equals("Q")||firstCard.equals("K")){
            firstCard="D";
        }
        // An unmatched dealer card leaves jSize at 1, the first dealer column.
        for (int j = 0; j < 11; j++) {
            // edw psaxnoyme thn karta toy dealer sthn prwth grammh toy pinaka xarti
            int chartColumnHeader = j;
            String cardcomparator = firstCard;
            String chartCellData = table[0][chartColumnHeader].toString();
            if(cardcomparator.equals(chartCellData)){
                jSize = j;
            }
        }
        String str1 = String.valueOf(jSize);
        String str2=String.valueOf(p31);
        Log.e("dealpos",str1);
        Log.e("hardpos",str2);
        // Reads the row above the chosen one; p31 is never below 1, so the index stays at least 0.
        Log.e("athroisma",table[p31-1][0].toString());
        result=table[p31][jSize].toString();
        /*elegxoyme to result gia na metatrepsoyme tous kwdikous toy pinaka xarti
         sto apotelesma poy tha deiksoyme
         */
        if("Dh".equals(result)){
            result = "Double (if possible) / Hit";
        }
        if("Ds".equals(result)){
            result="Double (if possible) / Stand";
        }
        if ("Ph".equals(result)) {
           if("Allowed".equals(pairsSplitAllowed)){
                result="Split";
            }else {
               result="Hit";
           }
        }
        // Surrender codes are decided by doubleAllowed in this class, not by a separate surrender
        // option.
        if ("Rh".equals(result)) {
            if("Allowed".equals(doubleAllowed)){
                result="Surrender";
            }else{
                result = "Hit";
            }
        }
        if(("Rs".equals(result))){
            if("Allowed".equals(doubleAllowed)){
                result="Surrender";
            }else{
                result="Stand";
            }
        }
        if(("Rp".equals(result))){
            // "Rp" gives Surrender only when that option is "Allowed" and splitting is exactly
            // "Not Allowed"; any other value splits.
            if("Allowed".equals(doubleAllowed) && "Not Allowed".equals(pairsSplitAllowed)){
                result="Surrender";
            }
            else{
                result="Split";
            }
        }

        return result;
    }
}
