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
    public final String getAction(int array[],int card1Index,int card2Index,String dealerCard,String numOfDecks,String standsOrHits,String surrenderAllowed,String pairsSplitAllowed){
        // Only the two card values at positions card1Index and card2Index are added, so a hand of
        // more cards is looked up by these two alone.
        int sumOfTwoCards=(array[card1Index]+array[card2Index]);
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
        int handRow=1;
        int i = 0;
        //o for pou sygkrinei kathe stoixeio toy prwtoy sthlh toy pinaka xarti me ton string chartRowData
        for (; i < 14; i++) {
            if (chartRowData.equals(table[i][0].toString())) {
                handRow = i;
                onHandchartFoundResult=true;
            }
        }
        //an den brethike to athroisma kai einai panw apo 17 pairnoyme thn teleutaia grammh toy pinaka xarti
        if(!onHandchartFoundResult && sumOfTwoCards>17){
            handRow=i-1;
        }

        int dealerColumn = 1;
        // Ten value cards share the single "D" column header; dealerCard must not be null or this
        // throws.
        if(dealerCard.equals("10")||dealerCard.equals("J")||dealerCard.equals("Q")||dealerCard.equals("K")){
            dealerCard="D";
        }
        // An unmatched dealer card leaves dealerColumn at 1, the first dealer column.
        for (int j = 0; j < 11; j++) {
            // edw psaxnoyme thn karta toy dealer sthn prwth grammh toy pinaka xarti
            String chartCellData = table[0][j].toString();
            if(dealerCard.equals(chartCellData)){
                dealerColumn = j;
            }
        }
        Log.e("dealpos",String.valueOf(dealerColumn));
        Log.e("hardpos",String.valueOf(handRow));
        // Reads the row above the chosen one; handRow is never below 1, so the index is never
        // negative.
        Log.e("athroisma",table[handRow-1][0].toString());
        result=table[handRow][dealerColumn].toString();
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
        if ("Rh".equals(result)) {
            if("Allowed".equals(surrenderAllowed)){
                result="Surrender";
            }else{
                result = "Hit";
            }
        }
        if(("Rs".equals(result))){
            if("Allowed".equals(surrenderAllowed)){
                result="Surrender";
            }else{
                result="Stand";
            }
        }
        if(("Rp".equals(result))){
            // "Rp" gives Surrender only when that option is "Allowed" and splitting is exactly
            // "Not Allowed"; any other value splits.
            if("Allowed".equals(surrenderAllowed) && "Not Allowed".equals(pairsSplitAllowed)){
                result="Surrender";
            }
            else{
                result="Split";
            }
        }

        return result;
    }
}
