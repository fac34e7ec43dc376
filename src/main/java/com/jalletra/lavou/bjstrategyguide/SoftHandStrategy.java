package com.jalletra.lavou.bjstrategyguide;

import android.util.Log;

/**
 * Looks up one action for a soft hand from a 9 by 11 chart, with the same header row and column
 * layout as the hard chart.
 */
public final class SoftHandStrategy {
    String result;
    private FourDeckTables fourDeck;
    private TwoDeckTables twoDeck;
    private OneDeckTables oneDeck;
    private Object table[][]=new Object[9][11];

    public SoftHandStrategy(){
        fourDeck=new FourDeckTables();
        twoDeck=new TwoDeckTables();
        oneDeck=new OneDeckTables();
    }

    //dimioyrgia ths methodoy h opoia mas epistrefei to strategy gia mia hand soft
    public final String getAction(int softHand[],int pos ,String DealerCardNo,String Decks,String hit,String Surrender,String Split){
        // i and j are shared by every loop below instead of being declared per loop.
        int i;String strSlice;
        int j;

        //metatroph tou int softHand[pos] se String gia na sygkrithei me ton pinaka xarti
        strSlice = String.valueOf(softHand[pos]);

        //elegxh gia poio deck epelekse o xrhsths kai analoga me ayto xrhsimopoioyme tin antistoixh klash poy periexei ta strategy

            if ("4+".equals(Decks)) {
                FourDeckTables four_Deck = this.fourDeck;
                if ("Stands".equals(hit)) {
                    for (i = 0; i < 9; ++i) {
                        for (j = 0; j < 11; ++j) {
                            four_Deck.softChart[i][j] = FourDeckTables.softStands[i][j];
                        }
                    }
                } else if ("Hits".equals(hit)) {
                    for (i = 0; i < 9; ++i) {
                        for (j = 0; j < 11; ++j) {
                            four_Deck.softChart[i][j] = FourDeckTables.softHits[i][j];
                        }
                    }
                }

                table = four_Deck.softChart;
                Log.e("egineSHand4", "1");
            } else if("2".equals(Decks)) {
                TwoDeckTables two_Deck = this.twoDeck;
                if ("Stands".equals(hit)) {
                    for (i = 0; i < 9; ++i) {
                        for (j = 0; j < 11; ++j) {
                            two_Deck.softChart[i][j] = TwoDeckTables.softStands[i][j];
                        }
                    }
                } else if ("Hits".equals(hit)) {
                    for (i = 0; i < 9; ++i) {
                        for (j = 0; j < 11; ++j) {
                            two_Deck.softChart[i][j] = TwoDeckTables.softHits[i][j];
                        }
                    }
                }

                table = two_Deck.softChart;
            } else if ("1".equals(Decks)) {
                OneDeckTables one_Deck = this.oneDeck;
                if ("Stands".equals(hit)) {
                    for (i = 0; i < 9; ++i) {
                        for (j = 0; j < 11; ++j) {
                            one_Deck.softChart[i][j] = OneDeckTables.softStands[i][j];
                        }
                    }
                } else if ("Hits".equals(hit)) {
                    for (i = 0; i < 9; ++i) {
                        for (j = 0; j < 11; ++j) {
                            one_Deck.softChart[i][j] = OneDeckTables.softHits[i][j];
                        }
                    }
                }

                table = one_Deck.softChart;
            }



            int handRow = 0;
            // The first matching row wins; with no match handRow stays 0, the header row, so the
            // result is a header value, not an action.
            for (i = 0; i < 9; i++) {
                if (strSlice.equals(table[i][0].toString())) {
                    handRow = i;
                    break;
                }
            }
        Log.e(String.valueOf(handRow),"handPos");
        int dealerColumn = 0;

        // DealerCardNo must not be null; ten value cards map to the "D" header.
        if(DealerCardNo.equals("10")||DealerCardNo.equals("J")||DealerCardNo.equals("Q")||DealerCardNo.equals("K")){
            DealerCardNo="D";
        }
        // With no match dealerColumn stays 0, so the cell comes from the hand total column.
        for (j = 0; j < 11; j++) {
            if (DealerCardNo.equals(table[0][j].toString())) {
                dealerColumn = j;
                break;
            }
        }
        Log.e(String.valueOf(dealerColumn),"dealPos");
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
            if("Allowed".equals(Split)){
                result="Split";
            }else {
                result="Hit";
            }
        }
        if ("Rh".equals(result)) {
            if("Allowed".equals(Surrender)){
                result="Surrender";
            }else{
                result = "Hit";
            }
        }
        if(("Rs".equals(result))){
            if("Allowed".equals(Surrender)){
                result="Surrender";
            }else{
                result="Stand";
            }
        }
        // Surrender is taken only when split is exactly "Not Allowed".
        if(("Rp".equals(result))){
            if("Allowed".equals(Surrender) && "Not Allowed".equals(Split)){
                result="Surrender";
            }
            else{
                result="Split";
            }
        }
        return result;
    }
}
